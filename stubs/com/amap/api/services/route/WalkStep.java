// Stand-in for the AMap search SDK (com.amap.api:search). The served jar queries AMap's servers,
// which cannot be reached here; this stand-in's walking route is one straight path from start to
// end, with its distance and walking time.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class WalkStep {
    private final List<LatLonPoint> polyline = new ArrayList<>();
    private String action = "";
    private String road = "";
    private String instruction = "";

    WalkStep(LatLonPoint from, LatLonPoint to) {
        polyline.add(from);
        polyline.add(to);
    }

    public String getAction() {
        return action;
    }

    public String getRoad() {
        return road;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
