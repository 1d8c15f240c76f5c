/*
 * Wraps a list of CardBuyEntity items in a field named list, which stays null until it is set.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.carwash;

import java.util.List;

public class CardBuyListEntity {
    private List<CardBuyEntity> list;

    public List<CardBuyEntity> getList() {
        return list;
    }

    public void setList(List<CardBuyEntity> list) {
        this.list = list;
    }
}
