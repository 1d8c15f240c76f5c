/*
 * Wraps a single FamilyBaseBean list; the list is stored and returned as given and is null until
 * set.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;
import java.util.List;

public class MyFamilySerachResultEntity implements Serializable {
    private List<FamilyBaseBean> list;

    public List<FamilyBaseBean> getList() {
        return list;
    }

    public void setList(List<FamilyBaseBean> list) {
        this.list = list;
    }
}
