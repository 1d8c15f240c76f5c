/*
 * Three string fields read through getters, with no setter or constructor, so each stays null
 * unless set reflectively.
 */
package com.zalvofen.smartcommunity.bean.message;

import java.io.Serializable;

public class MessageEntity implements Serializable {
    private String content1;
    private String content2;
    private String content3;

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }
}
