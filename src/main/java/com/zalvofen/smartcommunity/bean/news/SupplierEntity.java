/*
 * Pairs a url with a list of GoodsEntity items; both are only read through getters and start as
 * null.
 */
package com.zalvofen.smartcommunity.bean.news;

import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;
import java.io.Serializable;
import java.util.List;

public class SupplierEntity implements Serializable {
    private String url;
    private List<GoodsEntity> list;

    public String getUrl() {
        return url;
    }

    public List<GoodsEntity> getList() {
        return list;
    }
}
