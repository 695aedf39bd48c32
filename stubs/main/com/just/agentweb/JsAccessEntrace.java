// Stand-in for AgentWeb's JsAccessEntrace (com.just.agentweb.JsAccessEntrace), written from
// app/clipboard/WebJsBridge.java: calls a page function by name with string arguments.
package com.just.agentweb;

public interface JsAccessEntrace {
    void quickCallJs(String method, String... params);
}
