// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure. The served jar (com.umeng.umsdk:common)
// reports to Umeng's servers, which this app must not reach here; this plain stand-in does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
