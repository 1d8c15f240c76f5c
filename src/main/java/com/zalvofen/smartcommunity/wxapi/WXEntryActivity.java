/*
 * Declares an activity that takes all its behavior from the Umeng library's WXCallbackActivity and
 * adds nothing.
 */
package com.zalvofen.smartcommunity.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
