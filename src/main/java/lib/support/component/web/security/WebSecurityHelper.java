package lib.support.component.web.security;

/** Checks a web view's settings for security. */
public interface WebSecurityHelper {
}
