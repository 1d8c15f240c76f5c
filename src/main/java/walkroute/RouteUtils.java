/*
 * Converts search-result points to map LatLng values and formats distances and durations as
 * Chinese display text.
 */
package walkroute;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线工具：搜索结果的坐标转为地图坐标，距离和时间的显示文字
 */
public class RouteUtils {

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Keeps the input order; a null list throws on iteration.
     */
    public static List<LatLng> toLatLngList(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>();
        for (LatLonPoint point : points) {
            list.add(toLatLng(point));
        }
        return list;
    }

    /**
     * 距离（米）：不足1公里为"850米"，否则"1.2公里"
     */
    public static String formatDistance(int meters) {
        if (meters < 1000) {
            return meters + "米";
        }
        // For example, 1234 meters gives 1.2公里. String.format uses the default locale, which
        // decides the decimal mark.
        return String.format("%.1f公里", meters / 1000.0);
    }

    /**
     * 时长（秒）："1小时5分钟"、"12分钟"或"40秒"
     */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            // For example, 3900 seconds gives 1小时5分钟. Seconds left over below a minute are
            // dropped, so 3659 gives 1小时0分钟.
            return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分钟";
        }
        if (seconds >= 60) {
            return seconds / 60 + "分钟";
        }
        return seconds + "秒";
    }
}
