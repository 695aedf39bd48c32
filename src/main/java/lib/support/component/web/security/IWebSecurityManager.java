package lib.support.component.web.security;

/** The default web security helper, bound to the web it checks. */
public final class IWebSecurityManager implements WebSecurityHelper {
    private Object web;

    public static WebSecurityHelper getDefault() {
        return new IWebSecurityManager();
    }

    public void bind(Object web) {
        this.web = web;
    }
}
