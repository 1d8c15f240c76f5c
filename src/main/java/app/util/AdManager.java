/*
 * Initialises the ad SDK once with the application context and controls access to its manager. The
 * initialized flag turns repeated init calls into no-ops and makes get throw until init has
 * completed.
 */
package app.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告SDK：在Application中初始化一次，之后通过get()取得TTAdManager
 */
public class AdManager {
    private static final String APP_ID = "YOUR_AD_APP_ID";

    private static boolean initialized;

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        // The application context is passed so that the SDK holds no reference to an activity.
        Context appContext = context.getApplicationContext();
        TTAdSdk.init(appContext, new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString())
                .build());
        // The flag is set only after TTAdSdk.init returns, so if init throws, a later call tries
        // again.
        initialized = true;
    }

    /**
     * init must have run first (HDApplication.onCreate).
     */
    public static TTAdManager get() {
        if (!initialized) {
            throw new IllegalStateException("AdManager.init has not run");
        }
        return TTAdSdk.getAdManager();
    }
}
