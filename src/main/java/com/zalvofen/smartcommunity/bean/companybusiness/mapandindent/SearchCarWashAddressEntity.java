/*
 * A car-wash device search result with name, address and use-state strings, a distance, and two
 * separate coordinate pairs: latitude with longitude, and earthLat with earthLng. All are doubles
 * except the three strings, and every field has a getter only.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.mapandindent;

import java.io.Serializable;

public class SearchCarWashAddressEntity implements Serializable {
    private String deviceName;
    private String deviceAddress;
    private String useStateStr;
    private double distance;
    private double latitude;
    private double longitude;
    private double earthLat;
    private double earthLng;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getUseStateStr() {
        return useStateStr;
    }

    public double getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getEarthLat() {
        return earthLat;
    }

    public double getEarthLng() {
        return earthLng;
    }
}
