/*
 * Wraps one list of GoodsEntity records, and the list stays null until something fills it in.
 */
package com.zalvofen.smartcommunity.bean.dravolix;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsEntity implements Serializable {
    private List<GoodsEntity> list;

    public List<GoodsEntity> getList() {
        return list;
    }
}
