// Stand-in for PictureSelector 1.x's bundled uCrop com.yalantis.ucrop.util.Utils (not served by any registry):
// only the double-click guard that the app's picture grid calls.
package com.yalantis.ucrop.util;

import android.os.SystemClock;

public class Utils {
    private static final long MIN_CLICK_INTERVAL = 800;
    private static long lastClickTime;

    /** True when called again within a short interval of the last accepted click. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
