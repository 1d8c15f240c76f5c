// Stand-in for AgentWeb 4.x PreAgentWeb (com.just.agentweb, not served by any registry),
// over android.webkit.WebView.
package com.just.agentweb;

import android.text.TextUtils;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads the url, if there is one, and hands back the ready AgentWeb. */
    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            agentWeb.getUrlLoader().loadUrl(url);
        }
        return agentWeb;
    }
}
