// Stand-in for the AMap search SDK (com.amap.api:search). The served jar queries AMap's servers,
// which cannot be reached here; this plain stand-in answers every query with a network error.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
