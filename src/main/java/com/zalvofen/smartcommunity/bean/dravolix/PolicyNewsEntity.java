/*
 * Wraps a list of HomeInformationEntity items as one serializable object; the list is kept and
 * returned as given, and stays null until set.
 */
package com.zalvofen.smartcommunity.bean.dravolix;

import com.zalvofen.smartcommunity.bean.homebean.HomeInformationEntity;

import java.io.Serializable;
import java.util.List;

public class PolicyNewsEntity implements Serializable {
    private List<HomeInformationEntity> list;

    public List<HomeInformationEntity> getList() {
        return list;
    }

    public void setList(List<HomeInformationEntity> list) {
        this.list = list;
    }
}
