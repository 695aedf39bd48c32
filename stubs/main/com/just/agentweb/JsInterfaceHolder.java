// Stand-in for AgentWeb's JsInterfaceHolder (com.just.agentweb.JsInterfaceHolder), written from
// SJOtherBrowse's getJsInterfaceHolder().addJavaObject("android", jsInterface): adds the object to the
// web view as a JavaScript interface under that name.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    @SuppressLint("JavascriptInterface")
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
