/*
 * Serializable holder for a group's display name and a string for its QR code, with plain getters
 * and setters and no checks on either value.
 */
package com.zalvofen.smartcommunity.bean.tohelpbean;

import java.io.Serializable;

/**
 * 微信群信息
 */

public class WechatGroupInfoEntity implements Serializable {
    private String name;
    private String weChatGroupQRcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeChatGroupQRcode() {
        return weChatGroupQRcode;
    }

    public void setWeChatGroupQRcode(String weChatGroupQRcode) {
        this.weChatGroupQRcode = weChatGroupQRcode;
    }
}
