// Stand-in for the ByteDance (Pangle) ad SDK com.bytedance.sdk.openadsdk (not served by any
// registry). Plain: it loads no ad; every load reports the failure through the error callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
