// Stand-in for the Umeng share SDK (not served by any registry). Plain: no sharing or sign-in
// happens here; every request reports that the person cancelled, so nothing changes.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
