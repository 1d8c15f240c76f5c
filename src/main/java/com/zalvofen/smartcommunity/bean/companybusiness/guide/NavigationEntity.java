/*
 * Serializable carrier for a navigation destination: a display name and an AMap LatLng end point,
 * set through either constructor or the setters.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.guide;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

public class NavigationEntity  implements Serializable {

    private String endName;
    /**
     * Null after the no-arg constructor; serializing this object also writes the LatLng, which
     * must itself be serializable.
     */
    private LatLng endLatLng;

    public NavigationEntity() {
    }

    public NavigationEntity(String endName, LatLng endLatLng) {
        this.endName = endName;
        this.endLatLng = endLatLng;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public LatLng getEndLatLng() {
        return endLatLng;
    }

    public void setEndLatLng(LatLng endLatLng) {
        this.endLatLng = endLatLng;
    }
}
