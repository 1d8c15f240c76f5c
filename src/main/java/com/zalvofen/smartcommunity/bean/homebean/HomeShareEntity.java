/*
 * Groups a community id with three lists of HomeInformationEntity items, list1 to list3, each with
 * a plain getter and setter that return and store the list reference directly. No list is created
 * here, so each stays null until its setter is called.
 */
package com.zalvofen.smartcommunity.bean.homebean;

import java.io.Serializable;
import java.util.List;

public class HomeShareEntity implements Serializable {


    /**
     * communityId : 社区id
     */

    private String communityId;
    private List<HomeInformationEntity> list1;
    private List<HomeInformationEntity> list2;
    private List<HomeInformationEntity> list3;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public List<HomeInformationEntity> getList1() {
        return list1;
    }

    public void setList1(List<HomeInformationEntity> list1) {
        this.list1 = list1;
    }

    public List<HomeInformationEntity> getList3() {
        return list3;
    }

    public void setList3(List<HomeInformationEntity> list3) {
        this.list3 = list3;
    }

    public List<HomeInformationEntity> getList2() {
        return list2;
    }

    public void setList2(List<HomeInformationEntity> list2) {
        this.list2 = list2;
    }
}
