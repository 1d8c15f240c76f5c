// Stand-in for AgentWeb 4.x IAgentWebSettings (com.just.agentweb, not served by any registry),
// over android.webkit.WebView.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
