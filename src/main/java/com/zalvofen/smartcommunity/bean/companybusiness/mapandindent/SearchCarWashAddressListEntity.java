/*
 * Wraps the list of car-wash search results; it is Serializable, and writing it out also requires
 * its list elements to be serializable.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.mapandindent;

import java.io.Serializable;
import java.util.List;

public class SearchCarWashAddressListEntity implements Serializable {

    private List<SearchCarWashAddressEntity> list;



    public List<SearchCarWashAddressEntity> getList() {
        return list;
    }

    public void setList(List<SearchCarWashAddressEntity> list) {
        this.list = list;
    }
}
