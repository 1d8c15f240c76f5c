// Stand-in for AgentWeb 4.x JsAccessEntrace (com.just.agentweb, not served by any registry),
// over android.webkit.WebView.
package com.just.agentweb;

public interface JsAccessEntrace {
    /** Calls the page's JavaScript function of that name with the given string arguments. */
    void quickCallJs(String method, String... params);
}
