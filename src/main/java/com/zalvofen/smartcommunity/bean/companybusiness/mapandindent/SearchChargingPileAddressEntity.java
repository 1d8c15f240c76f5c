package com.zalvofen.smartcommunity.bean.companybusiness.mapandindent;

import java.io.Serializable;

/**
 * A charging-pile search result with name, address and status strings, an online flag held as an
 * int, counts of usable and unusable channels, a distance and a latitude/longitude pair, all read
 * through getters only.
 */
public class SearchChargingPileAddressEntity implements Serializable {
    private String name;
    private String address;
    private String statusStr;
    private int online;
    /**
     * No total is stored; callers add usableChannels and unusableChannels themselves.
     */
    private int usableChannels;
    private int unusableChannels;
    private double distance;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public int getOnline() {
        return online;
    }

    public int getUsableChannels() {
        return usableChannels;
    }

    public int getUnusableChannels() {
        return unusableChannels;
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
}
