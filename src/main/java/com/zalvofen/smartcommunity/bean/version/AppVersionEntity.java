/*
 * Holds an int version code and a url; versionCode reads 0 when never set.
 */
package com.zalvofen.smartcommunity.bean.version;

import java.io.Serializable;

public class AppVersionEntity implements Serializable {
    private int versionCode;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }
}
