// Stand-in for the AMap search SDK (com.amap.api:search): the result code that its searches
// (Inputtips, RouteSearch) answer with.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
