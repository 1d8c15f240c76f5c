// Stand-in for the Umeng share SDK (not served by any registry). Plain: no sharing or sign-in
// happens here; every request reports that the person cancelled, so nothing changes.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
