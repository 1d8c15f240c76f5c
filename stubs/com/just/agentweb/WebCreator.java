// Stand-in for AgentWeb 4.x WebCreator (com.just.agentweb, not served by any registry),
// over android.webkit.WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
