/*
 * Draws a walking route on an AMap map as one polyline plus a marker at each step. drawRoute calls
 * initPolyline for fresh line options, then adds the start point, each step's points with a marker
 * at that step's first point, the end point and the end marker. The finished line goes to
 * addPolyline only at the end. The marker icon is created on the first call and reused on later
 * ones.
 */
package walkroute;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

public class WalkRouteDrawer extends BaseMapDrawer {

    private WalkPath walkPath;
    private PolylineOptions polyline;
    private BitmapDescriptor markerIcon = null;

    public WalkRouteDrawer(Context context, AMap amap, WalkPath walkpath, LatLonPoint startPoint, LatLonPoint endPoint) {
        super(context);
        this.map = amap;
        this.walkPath = walkpath;

        this.start = RouteUtils.toLatLng(startPoint);
        this.end = RouteUtils.toLatLng(endPoint);
    }

    @Override
    public void drawRoute() {
        initPolyline();
        // Any failure, such as a step with an empty polyline making get(0) throw, is printed and
        // stops drawing before addPolylineToMap, so no line is added on that call.
        try {
            List<WalkStep> steps = walkPath.getSteps();
            // Adding start before the steps and end after them makes the line begin and end at
            // those points, whatever the steps' own first and last points are.
            polyline.add(start);

            for (int i = 0; i < steps.size(); ++i) {
                WalkStep step = steps.get(i);

                addStepMarker(step, RouteUtils.toLatLng(step.getPolyline().get(0)));

                addStepPolyline(step);
            }

            polyline.add(end);
            addEndMarker();

            addPolylineToMap();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void connectSteps(WalkStep beforeStep, WalkStep step) {
        LatLonPoint lastPoint = lastPointOf(beforeStep);
        LatLonPoint firstPoint = firstPointOf(step);

        if(lastPoint.equals(firstPoint) == false) {
            drawLine(lastPoint, firstPoint);
        }
    }

    private LatLonPoint lastPointOf(WalkStep step) {
        return step.getPolyline().get(step.getPolyline().size()-1);
    }

    private LatLonPoint firstPointOf(WalkStep step) {
        return step.getPolyline().get(0);
    }

    private void drawLine(LatLonPoint startPoint, LatLonPoint endPoint) {
        addSegment(RouteUtils.toLatLng(startPoint), RouteUtils.toLatLng(endPoint));
    }

    private void addSegment(LatLng start, LatLng end) {
        polyline.add(start, end);
    }

    private void addStepPolyline(WalkStep step) {
        polyline.addAll(RouteUtils.toLatLngList(step.getPolyline()));
    }

    private void addStepMarker(WalkStep step, LatLng position) {
        // The anchor (0.5, 0.5) centres the icon on the step's first point; visibility follows the
        // inherited markerVisible value at the time of drawing.
        addMarker(new MarkerOptions()
                .position(position)
                .title(step.getAction() + "" + step.getRoad())
                .snippet(step.getInstruction())
                .visible(markerVisible)
                .anchor(0.5f, 0.5f)
                .icon(markerIcon));
    }

    private void initPolyline() {
        if (markerIcon == null) {
            markerIcon = createMarkerIcon();
        }
        // A new PolylineOptions on each call keeps points from an earlier drawRoute out of the new
        // line.
        polyline = null;
        polyline = new PolylineOptions();
        polyline.color(lineColor())
                .width(lineWidth());
    }

    private void addPolylineToMap() {
        addPolyline(polyline);
    }
}
