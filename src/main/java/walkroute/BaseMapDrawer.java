/*
 * Draws one route on an AMap map. Subclasses fill in the protected map, start and end fields, then
 * add markers and polylines through the add methods, which record every object the map returns.
 * prepare() removes and forgets everything recorded, so the next drawing starts blank.
 * zoomToRoute() fits the camera to both endpoints plus every recorded polyline point. The icon,
 * color and width hooks give defaults that subclasses can use or override.
 */
package walkroute;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.zalvofen.smartcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在高德地图上画一条路线：子类在drawRoute中添加标记和折线，这里记下它们，
 * 以便prepare时移除上一次的路线、zoomToRoute时把整条路线移入视野
 */
public abstract class BaseMapDrawer {
    /**
     * The padding passed to newLatLngBounds around the fitted route bounds.
     */
    private static final int ROUTE_PADDING = 100;

    protected Context context;
    protected AMap map;
    protected LatLng start;
    protected LatLng end;
    protected boolean markerVisible = true;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    public BaseMapDrawer(Context context) {
        this.context = context;
    }

    public abstract void drawRoute();

    /**
     * 移除上一次画的路线
     */
    public void prepare() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // The lists are cleared only after every overlay is removed, so zoomToRoute no longer sees
        // old points.
        markers.clear();
        polylines.clear();
    }

    /**
     * 移动地图，使起点、终点和整条路线都可见
     */
    public void zoomToRoute() {
        // Without a map or both endpoints there is nothing to fit, so the camera stays where it
        // is.
        if (map == null || start == null || end == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(start);
        builder.include(end);
        for (Polyline polyline : polylines) {
            // Polyline points lying beyond the two endpoints, such as a detour, still widen the
            // bounds.
            for (LatLng point : polyline.getPoints()) {
                builder.include(point);
            }
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ROUTE_PADDING));
    }

    protected BitmapDescriptor createMarkerIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_man);
    }

    protected int lineColor() {
        return Color.parseColor("#537edc");
    }

    protected float lineWidth() {
        return 18f;
    }

    protected void addMarker(MarkerOptions options) {
        if (map == null || options == null) {
            return;
        }
        Marker marker = map.addMarker(options);
        // Only overlays the map actually returned are recorded, so prepare() never calls remove on
        // null.
        if (marker != null) {
            markers.add(marker);
        }
    }

    /**
     * Places the end icon at the current end value, so end should be set before this is called.
     */
    protected void addEndMarker() {
        addMarker(new MarkerOptions()
                .position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end)));
    }

    protected void addPolyline(PolylineOptions options) {
        if (map == null || options == null) {
            return;
        }
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }
}
