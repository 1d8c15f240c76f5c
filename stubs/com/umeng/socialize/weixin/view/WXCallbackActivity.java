// Stand-in for the Umeng share SDK (not served by any registry). Plain: no sharing or sign-in
// happens here; every request reports that the person cancelled, so nothing changes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** WeChat's callback screen; with no WeChat here it has nothing to handle and closes at once. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
