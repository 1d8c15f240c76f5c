// Stand-in for the AMap search SDK (com.amap.api:search). The served jar queries AMap's servers,
// which cannot be reached here; this plain stand-in answers every query with a network error.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The code for a request that could not reach the server. */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1804;
}
