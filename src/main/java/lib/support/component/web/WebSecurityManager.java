package lib.support.component.web;

import android.content.Context;

/** Set-up of the web security checks: keeps the application context. */
public final class WebSecurityManager {
    private static Context context;

    private WebSecurityManager() {
    }

    public static void init(Context applicationContext) {
        context = applicationContext;
    }
}
