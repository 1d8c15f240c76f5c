// Stand-in for the AMap location SDK (com.amap.api:location): a fix from the phone's GPS
// (AMapLocationClient), or a failure with an error code when there is none.
package com.amap.api.location;

import android.location.Location;

/** A location result; a non-zero error code means no location was found. */
public class AMapLocation extends Location {
    /** AMap's code for a failed location: no GPS, Wi-Fi or cell information to locate with. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private int errorCode;
    private String errorInfo = "";
    private String address = "";
    private String city;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }
}
