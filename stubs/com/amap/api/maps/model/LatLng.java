// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap). The served jar draws through its own
// Android native renderer (lib/*/libAMapSDK_MAP_v6_9_2.so), which cannot load under Robolectric
// on this host; this plain stand-in keeps what the app puts on the map and draws nothing.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
