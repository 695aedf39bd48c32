package lib.support.component.web.security;

/** Security checks of a page. */
public interface SecurityHelper {
}
