/*
 * Wraps the community's public doors as a CommunityDoorListBean list, the same element type
 * DefaultHouseInfoAndCommunityDoorListEntity carries next to its house fields.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;
import java.util.List;

public class CommunityMoneyDoorListEntity implements Serializable {
    private List<CommunityDoorListBean> communityDoorList;//小区内的公共门

    public List<CommunityDoorListBean> getCommunityDoorList() {
        return communityDoorList;
    }

    public void setCommunityDoorList(List<CommunityDoorListBean> communityDoorList) {
        this.communityDoorList = communityDoorList;
    }
}
