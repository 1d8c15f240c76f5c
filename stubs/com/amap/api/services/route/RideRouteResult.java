// Stand-in for the AMap search SDK (com.amap.api:search): a result type of RouteSearch's listener;
// only walking routes are planned here, so none is ever made.
package com.amap.api.services.route;

/** Never produced here, since no route is ever found. */
public class RideRouteResult {
}
