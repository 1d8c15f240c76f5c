/*
 * Has the same title, url, share url and two int flags as NewsContentEntity, plus a supplier id
 * and name. It is a separate class, so one cannot be passed where the other is expected.
 */
package com.zalvofen.smartcommunity.bean.news;

import java.io.Serializable;

public class ThreeServiceEntity implements Serializable {
    private String title;
    private String url;
    private String shareUrl;
    private int whetherLike;
    private int isFavorites;
    private String supplierId;
    private String supplierName;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getWhetherLike() {
        return whetherLike;
    }

    public int getIsFavorites() {
        return isFavorites;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
