// Stand-in for the AMap location SDK (com.amap.api:location). The served jar locates through
// AMap's servers and the phone's radios, neither of which exists here; this plain stand-in
// reports that no location could be found.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports, once, on the main thread, that no location was found. */
    public void startLocation() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    AMapLocation failed = new AMapLocation("lbs");
                    failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                    failed.setErrorInfo("location unavailable");
                    listener.onLocationChanged(failed);
                }
            }
        });
    }

    /** No location has ever been found here. */
    public AMapLocation getLastKnownLocation() {
        return null;
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
