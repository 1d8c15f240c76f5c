/*
 * Drives the device map, the nearby device list, a device's guide page and the map's address
 * search. Each screen is opened with a businessType extra: here 1 brings up car washers and 2
 * charging piles. Location is the state the tests share. setUp and tearDown both clear it with
 * BizRun.forgetLocation, so a fix set in one test cannot reach another. Tests set a fix either
 * with BizRun.locateAt or by simulating a GPS fix. The map's menu is read from the latest
 * PopupWindow Robolectric recorded.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.services.help.Tip;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchChargingPileAddressEntity;
import com.zalvofen.smartcommunity.ui.companybusiness.BizRun;
import com.zalvofen.smartcommunity.ui.companybusiness.guide.CompanyBusinessGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.AppRun;
import testsupport.MainTaps;

/** The device map, the nearby device list, a device's guide page and the map's address search. */
@RunWith(RobolectricTestRunner.class)
public class BusinessDeviceTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        BizRun.forgetLocation();
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        BizRun.forgetLocation();
        AppRun.stopApi();
    }

    /**
     * Opens any activity with the business type as an int extra.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, int businessType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("businessType", businessType);
        return AppRun.open(screen, intent);
    }

    @Test
    public void onTheMapMyLocationShowsTheNearestWasherWhichOpensTheList() {
        // With a location set, the my-location button puts the nearest washer on the map with its
        // idle state and its parking location.
        BizRun.locateAt(30.5541, 114.3162);
        BusinessMapActivity map = open(BusinessMapActivity.class, 1);
        assertTrue(AppRun.shows(map, "扫码洗车"));
        AppRun.click(map, R.id.business_map_my_location_iv);
        assertTrue(BizRun.texts(map), AppRun.shows(map, "阳光花园洗车机"));
        assertTrue(AppRun.shows(map, "空闲"));
        assertTrue(AppRun.shows(map, "阳光花园东门停车场"));

        // The washer panel opens the nearby list for the same business type, 1.
        AppRun.click(map, R.id.car_wash_map_ll);
        Intent list = AppRun.nextStarted(map);
        assertEquals(BusinessDeviceAddressActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("businessType", 0));
    }

    @Test
    public void withoutAFixMyLocationSaysLocatingFailed() {
        // With no location, the button gives a toast asking to check location permissions, and no
        // charging station appears.
        BusinessMapActivity map = open(BusinessMapActivity.class, 2);
        AppRun.click(map, R.id.business_map_my_location_iv);
        assertEquals("定位失败,请检查相关权限设置", AppRun.toast());
        assertFalse(AppRun.shows(map, "阳光花园充电站"));
    }

    @Test
    public void theMapMenuOpensTheChargingOrders() {
        BusinessMapActivity map = open(BusinessMapActivity.class, 2);
        // The menu button shows a popup whose list starts with charging orders. Clicking position
        // 0 opens the order list with businessType 2.
        AppRun.click(map, R.id.business_map_person_center_iv);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView().findViewById(R.id.popupwindow_list);
        assertEquals("充电订单", items.getAdapter().getItem(0));
        items.performItemClick(null, 0, 0);
        Intent orders = AppRun.nextStarted(map);
        assertEquals(BusinessIndentListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("businessType", 0));
    }

    @Test
    public void theNearbyListShowsDevicesWithin3KmAndOpensTheirGuide() {
        // the phone's GPS has a fix, which the app's location client reports
        android.location.Location gps = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        gps.setLatitude(30.5541);
        gps.setLongitude(114.3162);
        // The fix goes to the system LocationManager's GPS provider. The app's own location client
        // is then started and settled before the list opens.
        Shadows.shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(gps);
        app.location.LocationManager.getInstance().startLocation();
        AppRun.settle();
        BusinessDeviceAddressActivity list = open(BusinessDeviceAddressActivity.class, 2);
        assertTrue(AppRun.shows(list, "附近充电桩"));
        // Only 阳光花园充电站 is listed, as a single row, and 金色家园充电站 is left out.
        assertTrue(BizRun.texts(list), AppRun.shows(list, "阳光花园充电站"));
        assertFalse(AppRun.shows(list, "金色家园充电站"));
        assertEquals(1, BizRun.rows(list, R.id.recyclerView));

        // Row 0 opens the guide page with the station passed as a serialized
        // SearchChargingPileAddressEntity. The page shows 4 free and 0 taken, since no charge was
        // started in this test.
        BizRun.row(list, R.id.recyclerView, 0);
        Intent guide = AppRun.nextStarted(list);
        assertEquals(CompanyBusinessGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("阳光花园充电站", ((SearchChargingPileAddressEntity) guide.getSerializableExtra("deviceAddressEntity")).getName());
        CompanyBusinessGuideActivity page = AppRun.open(CompanyBusinessGuideActivity.class, guide);
        assertTrue(AppRun.shows(page, "智能充电桩"));
        assertTrue(AppRun.shows(page, "阳光花园充电站"));
        assertTrue(AppRun.shows(page, "阳光花园2栋旁"));
        assertEquals("4", AppRun.text(page, R.id.business_guide_charging_leisure_num_tv));
        assertEquals("0", AppRun.text(page, R.id.business_guide_charging_occupy_num_tv));
    }

    @Test
    public void withoutAFixTheNearbyListSaysSo() {
        // Without a fix, the washer list shows its location-failed text instead of devices.
        BusinessDeviceAddressActivity list = open(BusinessDeviceAddressActivity.class, 1);
        assertTrue(AppRun.shows(list, "附近洗车机"));
        assertTrue(AppRun.shows(list, "获取位置失败,请检查相关权限设置"));
    }

    @Test
    public void theMapsSearchBoxListsPlaceTipsAndHandsTheChosenOneBack() {
        BusinessMapActivity map = open(BusinessMapActivity.class, 1);
        // The search box starts the search screen. Typing 阳光 and settling fills the tip list,
        // which leaves out 惠民药房.
        AppRun.click(map, R.id.search_tv);
        Intent search = AppRun.nextStarted(map);
        assertEquals(MapAddressSearchDeviceActivity.class.getName(), search.getComponent().getClassName());
        MapAddressSearchDeviceActivity screen = AppRun.open(MapAddressSearchDeviceActivity.class, search);
        ((EditText) screen.findViewById(R.id.search_et)).setText("阳光");
        AppRun.settle();
        assertFalse(BizRun.texts(screen), AppRun.shows(screen, "暂无搜索内容"));
        assertFalse(AppRun.shows(screen, "惠民药房"));
        // Tapping a tip returns it as the activity result under tip, with its point's latitude,
        // and finishes the search screen.
        MainTaps.tap(screen, "阳光便利店");
        Tip tip = Shadows.shadowOf(screen).getResultIntent().getParcelableExtra("tip");
        assertEquals(30.5541, tip.getPoint().getLatitude(), 1e-9);
        assertTrue(screen.isFinishing());
    }
}
