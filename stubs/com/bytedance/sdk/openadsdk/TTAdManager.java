// Stand-in for the ByteDance (Pangle) ad SDK com.bytedance.sdk.openadsdk (not served by any
// registry). Plain: it loads no ad; every load reports the failure through the error callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    /** The SDK's code for a request that got no ad. */
    private static final int NO_AD = 20001;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            private final Handler main = new Handler(Looper.getMainLooper());

            @Override
            public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(NO_AD, "no ad");
                    }
                });
            }

            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                loadSplashAd(adSlot, listener);
            }

            @Override
            public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                fail(listener);
            }

            @Override
            public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                fail(listener);
            }

            private void fail(final NativeExpressAdListener listener) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(NO_AD, "no ad");
                    }
                });
            }
        };
    }

    /** The SDK asks for phone-state and location permissions here; without ads none are needed. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
