// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap). The served jar draws through its own
// Android native renderer (lib/*/libAMapSDK_MAP_v6_9_2.so), which cannot load under Robolectric
// on this host; this plain stand-in keeps what the app puts on the map and draws nothing.
package com.amap.api.maps.model;

/** A marker the app put on the map; nothing is drawn for it here. */
public final class Marker {
    private final MarkerOptions options;
    private Object object;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void showInfoWindow() {
    }

    public void remove() {
        removed = true;
    }
}
