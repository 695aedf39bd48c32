// Stand-in for AgentWeb (com.just.agentweb.AgentWeb, its builder chain and PreAgentWeb), written from
// com/dorviria/bestwin/suview/ydweb/SJOtherBrowse.kt and app/clipboard/WebJsBridge.java: a real
// android.webkit.WebView (the given one, or a new one) in a frame added to the given parent, with the
// settings of AbsAgentWebSettings and the given clients; a main-frame load error shows the given error
// layout, whose reload view loads the page again; links to other apps are never handed over when
// OpenOtherPageWays.DISALLOW is set, and links of unknown schemes are swallowed after interceptUnkownUrl().
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {
    private final Activity activity;
    private final AgentBuilder builder;
    private final FrameLayout frame;
    private final WebView webView;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final JsAccessEntrace jsAccessEntrace;
    private View errorView;

    private AgentWeb(AgentBuilder builder) {
        this.activity = builder.activity;
        this.builder = builder;
        this.webView = builder.webView != null ? builder.webView : new WebView(activity);
        this.frame = new FrameLayout(activity);
        this.jsInterfaceHolder = new JsInterfaceHolder(webView);
        this.jsAccessEntrace = JsAccessEntraceImpl.getInstance(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    /** Takes the web view off the screen and destroys it (unless the caller already took it out and did). */
    public void destroy() {
        if (webView.getParent() == frame) {
            webView.stopLoading();
            frame.removeView(webView);
            webView.destroy();
        }
        ViewParent parent = frame.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(frame);
        frame.removeAllViews();
    }

    private void attach() {
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.parent != null) {
            if (builder.params != null) builder.parent.addView(frame, builder.params);
            else builder.parent.addView(frame);
        }
        AbsAgentWebSettings.getInstance().toSetting(webView);
        android.webkit.WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        if (client instanceof WebViewClient) ((WebViewClient) client).agentWeb = this;
        webView.setWebViewClient(client);
        if (builder.webChromeClient != null) webView.setWebChromeClient(builder.webChromeClient);
    }

    void onMainFrameError() {
        if (builder.errorLayoutId == 0) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(builder.errorLayoutId, frame, false);
            frame.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View reload = builder.reloadId == 0 ? null : errorView.findViewById(builder.reloadId);
            if (reload != null) {
                reload.setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                });
            }
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /** Whether a link is kept from the web view: one another app would open. */
    boolean overrideUrl(String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (scheme == null) return false;
        switch (scheme.toLowerCase()) {
            case "http": case "https": case "file": case "about": case "data": case "javascript": case "blob":
                return false;
        }
        if (builder.openOtherPageWays != DefaultWebClient.OpenOtherPageWays.DISALLOW) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        return builder.interceptUnknownUrl;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private WebView webView;
        private android.webkit.WebChromeClient webChromeClient;
        private android.webkit.WebViewClient webViewClient;
        private int errorLayoutId;
        private int reloadId;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** No progress indicator: the stand-in draws none. */
        public AgentBuilder closeIndicator() {
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutId, int reloadId) {
            this.errorLayoutId = layoutId;
            this.reloadId = reloadId;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** An AgentWeb whose view is set up by ready() and which loads its first page with go(url). */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                ready = true;
                agentWeb.attach();
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
