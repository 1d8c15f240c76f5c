/*
 * Holds a single list of ClubCardEntity items, read and replaced through one plain getter and
 * setter pair.
 */
package com.zalvofen.smartcommunity.bean.finance.wallet;

import java.util.List;

public class ClubCardListEntity {


    private List<ClubCardEntity> list;

    public List<ClubCardEntity> getList() {
        return list;
    }

    public void setList(List<ClubCardEntity> list) {
        this.list = list;
    }
}
