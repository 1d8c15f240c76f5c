// Stand-in for the AMap search SDK (com.amap.api:search). The served jar queries AMap's servers,
// which cannot be reached here; this stand-in's walking route is one straight path from start to
// end, with its distance and walking time.
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class RouteSearch {
    public static final int WALK_DEFAULT = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    /** Walking speed, metres a second, that the walking time is reckoned at. */
    private static final float WALK_SPEED = 1.2f;

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Answers, on the main thread, one straight path from start to end; no route when either is missing. */
    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final LatLonPoint from = query.fromAndTo.from;
        final LatLonPoint to = query.fromAndTo.to;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (from == null || to == null) {
                    listener.onWalkRouteSearched(null, AMapException.CODE_AMAP_SUCCESS);
                    return;
                }
                float[] metres = new float[1];
                Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), metres);
                WalkPath path = new WalkPath(metres[0], (long) (metres[0] / WALK_SPEED), new WalkStep(from, to));
                listener.onWalkRouteSearched(new WalkRouteResult(from, to, path), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
