/*
 * Wraps the list of charging-pile search results; unlike the car-wash wrapper, it does not
 * implement Serializable.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.mapandindent;

import java.util.List;

public class SearchChargingPileAddressListEntity {

    private List<SearchChargingPileAddressEntity> list;



    public List<SearchChargingPileAddressEntity> getList() {
        return list;
    }

    public void setList(List<SearchChargingPileAddressEntity> list) {
        this.list = list;
    }
}
