// Stand-in for the ByteDance (Pangle) ad SDK com.bytedance.sdk.openadsdk (not served by any
// registry). Plain: it loads no ad; every load reports the failure through the error callback.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Never handed out here, since no ad loads. */
public interface TTSplashAd {
    View getSplashView();

    int getInteractionType();

    void setSplashInteractionListener(AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
