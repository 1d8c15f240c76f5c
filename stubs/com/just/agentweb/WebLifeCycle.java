// Stand-in for AgentWeb 4.x WebLifeCycle (com.just.agentweb, not served by any registry),
// over android.webkit.WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
