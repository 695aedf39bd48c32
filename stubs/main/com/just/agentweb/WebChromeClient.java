// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb.WebChromeClient), written from SLocaBrowse
// and SJOtherBrowse, which extend it to watch the loading progress: the platform client as it is.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
