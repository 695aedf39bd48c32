package com.dorviria.bestwin.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView whose constructors all pass their context through wrapContext before calling the
 * matching WebView constructor. On API levels 21 and 22, the view is built on a configuration
 * context made from an empty Configuration. On every other level, it gets the caller's context
 * unchanged.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(wrapContext(context));
    }

    public static Context wrapContext(Context context) {
        // The check covers 21 inclusive up to 23 exclusive, so only API levels 21 and 22 take this
        // branch.
        if (android.os.Build.VERSION.SDK_INT >= 21 && android.os.Build.VERSION.SDK_INT < 23) {
            // Returns a new context derived from the caller's context with the new Configuration
            // applied, so the caller's own context is not modified.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(wrapContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(wrapContext(context), attrs, defStyleAttr, privateBrowsing);
    }
}
