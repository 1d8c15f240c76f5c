/*
 * Describes one event entry with a cover reference, an int type, a content url and an int module.
 * The two ints read 0 when unset and the strings read null.
 */
package com.zalvofen.smartcommunity.bean.homebean;

import java.io.Serializable;

public class SystemEventEntity implements Serializable {
    private String cover;
    private int type;
    private String contentUrl;
    private int module;

    public String getCover() {
        return cover;
    }

    public int getType() {
        return type;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public int getModule() {
        return module;
    }
}
