// Stand-in for AgentWeb's WebCreator (com.just.agentweb.WebCreator), written from SJOtherBrowse's
// agentWeb.webCreator.webView: gives the AgentWeb's web view.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
