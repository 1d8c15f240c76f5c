/*
 * Holds one list of CommunitySearchEntity items behind a plain getter and setter; the field stays
 * null until setList is called.
 */
package com.zalvofen.smartcommunity.bean.homebean;

import java.io.Serializable;
import java.util.List;

public class CommuntitySearchListEntity implements Serializable {


    /**
     * 物业公司（小区）
     */
    private List<CommunitySearchEntity> list;

    public List<CommunitySearchEntity> getList() {
        return list;
    }

    public void setList(List<CommunitySearchEntity> list) {
        this.list = list;
    }
}
