// Stand-in for AgentWeb 4.x IUrlLoader (com.just.agentweb, not served by any registry),
// over android.webkit.WebView.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);
}
