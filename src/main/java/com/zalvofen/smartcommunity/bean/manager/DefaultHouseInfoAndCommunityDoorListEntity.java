/*
 * Groups the default house's id and address and the community name with the list of doors in that
 * community, so one object carries both the house header data and its door list. Every field is a
 * plain value with an unchecked getter and setter, and each one is null until it is set.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;
import java.util.List;

//默认房屋信息和小区内的公共门
public class DefaultHouseInfoAndCommunityDoorListEntity implements Serializable {
    private String defaultCommunityHouseId;//默认房屋ID
    private String defaultCommunityHouseAddress;//默认房屋地址

    private String communityName;//小区名称

    public String getDefaultCommunityHouseId() {
        return defaultCommunityHouseId;
    }

    public void setDefaultCommunityHouseId(String defaultCommunityHouseId) {
        this.defaultCommunityHouseId = defaultCommunityHouseId;
    }

    public String getDefaultCommunityHouseAddress() {
        return defaultCommunityHouseAddress;
    }

    public void setDefaultCommunityHouseAddress(String defaultCommunityHouseAddress) {
        this.defaultCommunityHouseAddress = defaultCommunityHouseAddress;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    /**
     * Uses the same CommunityDoorListBean element type as CommunityMoneyDoorListEntity, so the
     * same door items can fill either holder.
     */
    private List<CommunityDoorListBean> communityDoorList;//小区内的门

    public List<CommunityDoorListBean> getCommunityDoorList() {
        return communityDoorList;
    }

    public void setCommunityDoorList(List<CommunityDoorListBean> communityDoorList) {
        this.communityDoorList = communityDoorList;
    }
}
