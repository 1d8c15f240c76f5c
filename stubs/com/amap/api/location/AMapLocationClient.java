// Stand-in for the AMap location SDK (com.amap.api:location). The served jar locates through
// AMap's servers and the phone's radios, which can't be had here; this stand-in reports the
// platform LocationManager's last known fix (the phone's GPS), and a failure when there is none.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports, once, on the main thread, the phone's last fix or that no location was found. */
    public void startLocation() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    AMapLocation fix = getLastKnownLocation();
                    if (fix == null) {
                        fix = new AMapLocation("lbs");
                        fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                        fix.setErrorInfo("location unavailable");
                    }
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    /** The GPS provider's last known fix, with error code 0; null when the phone has none. */
    public AMapLocation getLastKnownLocation() {
        Location gps = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (gps == null) {
            return null;
        }
        AMapLocation fix = new AMapLocation(gps.getProvider());
        fix.setLatitude(gps.getLatitude());
        fix.setLongitude(gps.getLongitude());
        fix.setAccuracy(gps.getAccuracy());
        fix.setTime(gps.getTime());
        return fix;
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
