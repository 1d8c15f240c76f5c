// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap). The served jar draws through its own
// Android native renderer (lib/*/libAMapSDK_MAP_v6_9_2.so), which cannot load under Robolectric
// on this host; this plain stand-in keeps what the app puts on the map and draws nothing.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line the app put on the map; nothing is drawn for it here. */
public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
    }
}
