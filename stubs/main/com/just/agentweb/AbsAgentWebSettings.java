// Stand-in for AgentWeb's AbsAgentWebSettings (com.just.agentweb.AbsAgentWebSettings), written from
// SLocaBrowse and TGMyBrowse: toSetting(webView) readies a web view for the app's pages and games
// (JavaScript, DOM storage, database, local files), getWebSettings() gives its WebSettings for
// further changes, and the two setters attach clients to a web view.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class AbsAgentWebSettings {
    private WebSettings webSettings;

    public static AbsAgentWebSettings getInstance() {
        return new AbsAgentWebSettings();
    }

    @android.annotation.SuppressLint("SetJavaScriptEnabled")
    public AbsAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        return this;
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }

    public AbsAgentWebSettings setWebChromeClient(WebView webView, android.webkit.WebChromeClient client) {
        webView.setWebChromeClient(client);
        return this;
    }

    public AbsAgentWebSettings setWebViewClient(WebView webView, android.webkit.WebViewClient client) {
        webView.setWebViewClient(client);
        return this;
    }
}
