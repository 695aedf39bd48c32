// Stand-in for AgentWeb's JsAccessEntraceImpl (com.just.agentweb.JsAccessEntraceImpl), written from
// TGMyBrowse's getInstance(webView) and WebJsBridge's quickCallJs calls: loads
// "javascript:method('arg1','arg2')" in the web view, on the main thread (the bridge calls it from
// JavaScript's thread), each argument written as a JavaScript string.
package com.just.agentweb;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class JsAccessEntraceImpl implements JsAccessEntrace {
    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private JsAccessEntraceImpl(WebView webView) {
        this.webView = webView;
    }

    public static JsAccessEntraceImpl getInstance(WebView webView) {
        return new JsAccessEntraceImpl(webView);
    }

    @Override
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) js.append(',');
                js.append(quote(params[i]));
            }
        }
        js.append(')');
        String url = js.toString();
        if (Looper.myLooper() == Looper.getMainLooper()) webView.loadUrl(url);
        else mainHandler.post(() -> webView.loadUrl(url));
    }

    /** A JavaScript string literal; '%' is written as \x25 so the javascript: URL is not percent-decoded. */
    private static String quote(String s) {
        if (s == null) return "null";
        StringBuilder out = new StringBuilder("'");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '%': out.append("\\x25"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.append('\'').toString();
    }
}
