/*
 * Holds a single url string, read through its getter.
 */
package com.zalvofen.smartcommunity.bean.version;

import java.io.Serializable;

public class XieYiEntity implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
