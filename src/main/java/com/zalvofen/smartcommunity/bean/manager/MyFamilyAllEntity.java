/*
 * Carries three lists of the same FamilyBaseBean type in one object: members, tenants and pending
 * entries. Each list is stored and returned as given and is null until set; nothing here stops one
 * item from appearing in more than one list.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;
import java.util.List;

public class MyFamilyAllEntity implements Serializable {
    private List<FamilyBaseBean> familyList;//家庭成员
    private List<FamilyBaseBean> tenantList;//租客
    private List<FamilyBaseBean> pendingList;//待处理

    public List<FamilyBaseBean> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<FamilyBaseBean> familyList) {
        this.familyList = familyList;
    }

    public List<FamilyBaseBean> getTenantList() {
        return tenantList;
    }

    public void setTenantList(List<FamilyBaseBean> tenantList) {
        this.tenantList = tenantList;
    }

    public List<FamilyBaseBean> getPendingList() {
        return pendingList;
    }

    public void setPendingList(List<FamilyBaseBean> pendingList) {
        this.pendingList = pendingList;
    }
}
