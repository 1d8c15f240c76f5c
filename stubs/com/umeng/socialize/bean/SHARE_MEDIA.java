// Stand-in for the Umeng share SDK (not served by any registry). Plain: no sharing or sign-in
// happens here; every request reports that the person cancelled, so nothing changes.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
