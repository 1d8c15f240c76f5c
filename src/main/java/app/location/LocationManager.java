/*
 * Owns one AMap location client, built on the application context, and keeps the last fix that
 * came without an error. init configures the client for high accuracy, addresses and a 60-second
 * interval, with this object as its listener. startLocation calls init itself, so it can be the
 * first call. onLocationChanged stores each successful fix, and getLocation and getLastLocation
 * then return it.
 */
package app.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalvofen.smartcommunity.application.HDApplication;

/**
 * 高德定位：整个应用共用一个AMapLocationClient，保存最近一次成功的定位
 */
public class LocationManager implements AMapLocationListener {
    private static LocationManager instance;

    private AMapLocationClient client;
    private AMapLocation location;

    private LocationManager() {
    }

    /**
     * synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    /**
     * Creates the client once; later calls do nothing.
     */
    public void init() {
        if (client != null) {
            return;
        }
        // The application context keeps the client from holding on to any activity.
        client = new AMapLocationClient(HDApplication.getInstance());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // The interval is in milliseconds: 60 * 1000 asks for an update each minute while locating
        // runs.
        option.setInterval(60 * 1000);
        client.setLocationOption(option);
        client.setLocationListener(this);
    }

    public void startLocation() {
        init();
        client.startLocation();
    }

    public void stopLocation() {
        // Before the first init there is no client, and so nothing to stop.
        if (client != null) {
            client.stopLocation();
        }
    }

    /**
     * 最近一次成功的定位；还没有定位时为null
     */
    public AMapLocation getLocation() {
        return location;
    }

    /**
     * Like getLocation, but falls back to the client's last known fix.
     */
    public AMapLocation getLastLocation() {
        if (location == null && client != null) {
            // The client's fix is used only while no successful fix has reached onLocationChanged.
            return client.getLastKnownLocation();
        }
        return location;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Failed fixes carry an error code and no position; the last good one is kept.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            location = aMapLocation;
        }
    }
}
