// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb.DefaultWebClient), written from
// SJOtherBrowse's setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW): holds that choice.
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    /** How a link that another app would open is treated: DISALLOW never hands it to another app. */
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
