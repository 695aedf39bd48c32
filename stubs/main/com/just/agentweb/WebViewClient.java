// Stand-in for AgentWeb's WebViewClient (com.just.agentweb.WebViewClient), written from SJOtherBrowse,
// which extends it and calls super: when the client belongs to an AgentWeb, a main-frame load error
// shows the AgentWeb's error view, and links for other apps go through the AgentWeb's rules.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (agentWeb != null && agentWeb.overrideUrl(request.getUrl().toString())) return true;
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (agentWeb != null && agentWeb.overrideUrl(url)) return true;
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request != null && request.isForMainFrame()) agentWeb.onMainFrameError();
    }
}
