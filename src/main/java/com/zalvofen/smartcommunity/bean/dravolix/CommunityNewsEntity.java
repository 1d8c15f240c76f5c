/*
 * Wraps a list of HomeInformationEntity items. getList returns the stored list itself, which may
 * be null.
 */
package com.zalvofen.smartcommunity.bean.dravolix;

import com.zalvofen.smartcommunity.bean.homebean.HomeInformationEntity;
import java.io.Serializable;
import java.util.List;

public class CommunityNewsEntity implements Serializable {
    private List<HomeInformationEntity> list;

    public List<HomeInformationEntity> getList() {
        return list;
    }
}
