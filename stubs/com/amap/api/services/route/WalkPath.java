// Stand-in for the AMap search SDK (com.amap.api:search). The served jar queries AMap's servers,
// which cannot be reached here; this stand-in's walking route is one straight path from start to
// end, with its distance and walking time.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkPath {
    private final List<WalkStep> steps = new ArrayList<>();
    private float distance;
    private long duration;

    WalkPath(float distance, long duration, WalkStep step) {
        this.distance = distance;
        this.duration = duration;
        steps.add(step);
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
