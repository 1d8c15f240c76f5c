// Stand-in for the AMap location SDK (com.amap.api:location). The served jar locates through
// AMap's servers and the phone's radios, neither of which exists here; this plain stand-in
// reports that no location could be found.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
