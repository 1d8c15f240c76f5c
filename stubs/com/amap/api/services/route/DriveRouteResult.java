// Stand-in for the AMap search SDK (com.amap.api:search). The served jar queries AMap's servers,
// which cannot be reached here; this plain stand-in answers every query with a network error.
package com.amap.api.services.route;

/** Never produced here, since no route is ever found. */
public class DriveRouteResult {
}
