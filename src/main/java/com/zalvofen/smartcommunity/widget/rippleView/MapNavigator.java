/*
 * Offers driving navigation to a destination through one of three external map apps. navigateTo
 * checks the LatLng, fills an OptionPopupWindow with three labels and, on a choice, calls the
 * matching static helper. Each helper builds that app's route URI and starts it with an Intent
 * from the stored context. navigateAmap and navigateTencent check the package list via
 * isAppInstalled before launching. navigateBaidu launches directly and turns a missing app into a
 * toast by catching ActivityNotFoundException. Only navigateBaidu converts the point, through
 * gcj02ToBd09, before putting it in the URI; the other two send the coordinates as given.
 */
package com.zalvofen.smartcommunity.widget.rippleView;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.ToastUtil;

import com.amap.api.maps.model.LatLng;
import com.zalvofen.smartcommunity.widget.OptionPopupWindow;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapNavigator {

    // pi * 3000 / 180
    private static final double ANGLE_FACTOR = 52.35987755982988;

    /**
     * Used for the toasts, the option popup and each startActivity call.
     */
    private Context context;
    /**
     * Passed to OptionPopupWindow as its anchor; not used elsewhere in this class.
     */
    private View anchorView;

    public MapNavigator(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
    }

    /**
     * 第三方应用地图开启导航
     */
    public void navigateTo(final String name, final LatLng location) {
        // A null location shows a toast and returns before any popup is built, so the helpers
        // never get a null point from this path.
        if (location == null) {
            ToastUtil.showToast(context, "地址获取出错，请重启应用或与客服人员联系");
            return;
        }
        List<String> items = new ArrayList<>();
        items.add("高德地图");
        items.add("腾讯地图");
        items.add("百度地图");
        new OptionPopupWindow(context, anchorView, items, true,
                "选择地图", new OptionPopupWindow.OptionSelectedListener() {
            @Override
            public void onSelected(int position) {
                // Positions match the order of the items added above (0, 1, 2); any other position
                // matches no case and does nothing.
                switch (position) {
                    case 0:
                        navigateAmap(context, name, location);
                        break;
                    case 1:
                        navigateTencent(context, name, location);
                        break;
                    case 2:
                        navigateBaidu(context, name, location);
                        break;
                }
            }
        });
    }

    private static void navigateAmap(Context context, String name, LatLng point) {
        // Checks the installed package list first; if the package is absent, a toast is shown and
        // no intent is started.
        if (isAppInstalled(context, "com.autonavi.minimap")) {
            // The name is percent-encoded with Uri.encode, while latitude and longitude are
            // appended unchanged through double-to-string concatenation.
            String uri = "androidamap://route?sourceApplication=amap&dname=" +
                    Uri.encode(name) + "&dlat=" + point.latitude + "&dlon=" + point.longitude + "&dev=0&t=0";
            Intent intent = new Intent("android.intent.action.VIEW",
                    android.net.Uri.parse(uri));
            // setPackage pins the intent to that package, so no other app that handles the same
            // scheme can be chosen.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您尚未安装高德地图app或app版本过低", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 百度地图导航，坐标先由gcj02转为bd09坐标系
     */
    public static void navigateBaidu(Context context, String name, LatLng point) {
        // There is no install check here: starting the intent when the target package is absent
        // throws ActivityNotFoundException, which is caught below and shown as a toast.
        try {
            // Converts before building the URI; the coordinate string puts latitude first, then
            // longitude, joined by a comma.
            LatLng latLng = gcj02ToBd09(point);
            String coordinate = latLng.latitude + "," + latLng.longitude;
            String url = "intent://map/direction?destination=latlng:"
                    + coordinate + "|name:" + Uri.encode(name) + "&mode=driving&src=" + Uri.encode(name)
                    + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            // Intent.getIntent parses the intent: URI and takes the scheme and package from the
            // #Intent;...;end suffix; a malformed string throws URISyntaxException.
            context.startActivity(Intent.getIntent(url));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Toast.makeText(context, "地址解析错误", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "您尚未安装百度地图app或app版本过低", Toast.LENGTH_SHORT).show();
        }
    }

    private static void navigateTencent(Context context, String name, LatLng point) {
        if (isAppInstalled(context, "com.tencent.map")) {
            String uri = "qqmap://map/routeplan?type=drive&&to=" +
                    Uri.encode(name) + "&tocoord=" + point.latitude + "," +
                    point.longitude + "&policy=2&referer=trydriver";
            // Unlike navigateAmap, no package is set, so the system resolves the qqmap scheme to
            // whatever app handles it.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您尚未安装腾讯地图app或app版本过低", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isAppInstalled(Context context, String packagename) {
        // Fetches every installed package with flags 0 and compares package names one by one; a
        // null list or no match returns false.
        List<PackageInfo> pinfo = context.getPackageManager()
                .getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packagename)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 百度转为高德
    // 实现思想：点P(x0,y0)
    // x_pi = x0 - 0.0065;
    // y_pi = y0 - 0.006;
    // z=sqrt(x_pi * x_pi + y_pi * y_pi) - 0.00002 * sin(y_pi * ANGLE_FACTOR);
    // theta=atan2(y_pi, x_pi) - 0.000003 * cos(x_pi * ANGLE_FACTOR);
    // x=z*cos(theta);
    // y=z*sin(theta);
    // x、y即为所求。
    private static LatLng bd09ToGcj02(LatLng latLng) {

        // Latitude comes from z * sin(theta) and longitude from z * cos(theta). Worked example:
        // latitude 0.006 and longitude 0.0065 give x = y = 0, z = 0 and theta = -0.000003, so the
        // result is latitude 0, longitude 0.
        double x = latLng.longitude - 0.0065, y = latLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * ANGLE_FACTOR);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * ANGLE_FACTOR);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    /**
     * 高德转为百度
     */
    public static LatLng gcj02ToBd09(LatLng point) {

        // Mirrors bd09ToGcj02: both correction terms are added instead of subtracted, and the
        // offsets are applied after the rotation rather than before. Example: latitude 0 and
        // longitude 0 give z = 0 and theta = 0.000003, so the result is latitude 0.006, longitude
        // 0.0065.
        double x = point.longitude, y = point.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * ANGLE_FACTOR);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * ANGLE_FACTOR);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

}
