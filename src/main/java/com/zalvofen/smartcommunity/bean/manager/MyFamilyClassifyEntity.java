/*
 * Wraps one list of FamilyBaseBean items, held and returned as given and null until set.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;
import java.util.List;

public class MyFamilyClassifyEntity implements Serializable {
    private List<FamilyBaseBean> list;

    public List<FamilyBaseBean> getList() {
        return list;
    }

    public void setList(List<FamilyBaseBean> list) {
        this.list = list;
    }
}
