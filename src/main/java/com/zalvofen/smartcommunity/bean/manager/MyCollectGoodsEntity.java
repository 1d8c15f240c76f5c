/*
 * Wraps a list of GoodsEntity records. getList returns the stored list, so edits made to it change
 * this object.
 */
package com.zalvofen.smartcommunity.bean.manager;

import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;
import java.io.Serializable;
import java.util.List;

public class MyCollectGoodsEntity implements Serializable {
    private List<GoodsEntity> list;

    public List<GoodsEntity> getList() {
        return list;
    }
}
