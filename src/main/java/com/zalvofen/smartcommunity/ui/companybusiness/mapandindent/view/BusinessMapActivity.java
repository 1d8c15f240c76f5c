/*
 * Shows a map of nearby car-wash stations or charging piles. The businessType extra picks which: 1
 * for car wash, any other value for charging. initActivity picks the labels, icons and the two
 * server paths and gets the map; setupMap then styles it, and setViewListener registers this
 * activity for map events. A finished camera move that shifts the centre by more than 0.001
 * degrees posts a nearby query, and its result replaces all markers; the first query also fetches
 * the single nearest station into the bottom panel. Tapping a marker opens the guide screen with
 * the entity stored on that marker, and the buttons open search, lists, the scanner and a service
 * menu.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.help.Tip;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchCarWashAddressEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchCarWashAddressListEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchChargingPileAddressEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchChargingPileAddressListEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.guide.CompanyBusinessGuideActivity;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;
import com.zalvofen.smartcommunity.ui.utils.QRScanActivity;
import com.zalvofen.smartcommunity.widget.OptionPopupWindow;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import app.util.CallCenterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as its own listener and info-window adapter for the map; setViewListener registers it with
 * aMap for every one of these roles.
 */
public class BusinessMapActivity extends BaseMyActivity implements
        AMap.OnCameraChangeListener, AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener, AMap.OnMapClickListener,
        AMap.InfoWindowAdapter {

    /**
     * Assigned in initActivity; setupMap, the lifecycle forwards and setViewListener all
     * dereference it, so they must run after that.
     */
    private MapView mapView;
    private AMap aMap;
    /**
     * Read from the extra with default -1; only 1 selects car wash, and every other value, -1
     * included, takes the charging branches.
     */
    private int businessType;           //当前为洗车业务还是充电业务
    /**
     * Drawable decoded for every marker added by showCarWashMarkers and showChargingMarkers; set
     * once in initActivity.
     */
    private int markerIconRes;
    /**
     * Endpoint for the single nearest station, posted by queryNearby only once; the nearby path is
     * posted on every query.
     */
    String nearestPath;
    String nearbyPath;                 //查询附近的地址
    /**
     * Counts nearest-station requests; queryNearby sends one only while this is 0 and then
     * increments it, so the bottom panel is filled once per activity.
     */
    int queryCount = 0;
    /**
     * Centre of the last nearby query, starting at 0; onCameraChangeFinish compares new centres
     * against it to skip small moves.
     */
    private double lastLatitude;
    private double lastLongitude;
    @BindView(R.id.business_map_sure_tv)
    TextView businessMapSureTv;         //底部扫码洗车
    @BindView(R.id.business_map_person_center_iv)
    ImageView personCenterIv;
    @BindView(R.id.business_map_my_location_iv)
    ImageView locationIv;
    /**
     * Made visible by the nearest-station callback; tapping it opens the device address list.
     */
    @BindView(R.id.car_wash_map_ll)                     //底部的地址信息
    LinearLayout carWashMapLl;
    @BindView(R.id.car_wash_map_tv)
    TextView car_wash_map_tv;
    @BindView(R.id.item_device_num_tv)
    TextView item_device_num_tv;
    @BindView(R.id.item_device_num_tv2)
    TextView item_device_num_tv2;
    @BindView(R.id.item_device_num_tv3)
    TextView item_device_num_tv3;

    /**
     * Markers currently on the map; each show method removes and clears them first, so results
     * from successive queries never pile up.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    private static final int strokeColor = Color.argb(180, 3, 145, 255);//边框颜色
    private static final int radiusFillColor = Color.argb(10, 0, 0, 180);//填充颜色
    /**
     * Used both as the request code for the search screen and as the result code onActivityResult
     * expects back from it.
     */
    private int searchRequestCode = 1001;
    /**
     * Starts true so the first onCameraChangeFinish is skipped; every later one may trigger a
     * query.
     */
    private boolean ignoreCameraChange = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because setupMap needs mapView and aMap, which only
        // initActivity assigns.
        super.onCreate(savedInstanceState);
        setupMap(savedInstanceState);
    }

    private void setupMap(Bundle savedInstanceState) {
        findViewById(R.id.business_map_location_iv).setVisibility(View.VISIBLE);
        // MapView needs onCreate with the saved state before it renders; onResume, onPause and
        // onDestroy are forwarded below for the same reason.
        mapView.onCreate(savedInstanceState);
        aMap.setTrafficEnabled(false);      // 不显示实时路况层，显示的是默认样式
        // 设置地图类型为普通地图
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Initial zoom; later moves use changeLatLng, which changes only the target and keeps this
        // zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        //    定位的小图标 默认是蓝点 这里使用自定义图片
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(strokeColor);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(3.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(radiusFillColor);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);

        UiSettings uiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        //是否显示比例尺控件
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setZoomControlsEnabled(false);//是否显示缩放按钮
        uiSettings.setCompassEnabled(false);  //是否显示指南针
        // Turns on the location layer with the style set above.
        aMap.setMyLocationEnabled(true);//显示定位层并且可以触发定位

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_wash_map;
    }

    @Override
    protected void initActivity() {
        // A missing extra gives -1, which falls to the charging setup below.
        businessType = getIntent().getIntExtra("businessType", -1);
        if (businessType == 1) {
            businessMapSureTv.setText("扫码洗车");
            markerIconRes = R.drawable.marker_car_wash;
            personCenterIv.setImageResource(R.drawable.img_map_personal_center_car);
            locationIv.setImageResource(R.drawable.img_map_location_car);
            nearbyPath = "/carWash/mapNearby";
            nearestPath = "/carWash/nearest";
            businessMapSureTv.setBackgroundResource(R.drawable.btn_app_bg_oval_sec);
            carWashMapLl.setBackgroundResource(R.drawable.map_default_shape);

        } else {
            businessMapSureTv.setText("扫码充电");
            markerIconRes = R.drawable.marker_charging;
            personCenterIv.setImageResource(R.drawable.img_map_personal_center_charging);
            locationIv.setImageResource(R.drawable.img_map_location_charging);
            nearbyPath = "/chargingPile/mapNearby";
            nearestPath = "/chargingPile/nearest";
            businessMapSureTv.setBackgroundResource(R.drawable.btn_blue_oval_sec);
            carWashMapLl.setBackgroundResource(R.drawable.map_default_shape2);

        }

        // The map view is looked up here rather than bound with @BindView; aMap comes from it and
        // is used by setupMap and setViewListener.
        mapView = (MapView) findViewById(R.id.mapView);
        aMap = mapView.getMap();
    }

    /**
     * Nothing is fetched up front; queries start only from camera moves handled in
     * onCameraChangeFinish.
     */
    @Override
    protected void loadData() {
    }

    /**
     * 查询附近的洗车/充电车站
     */
    private void queryNearby(double latitude, double longitude) {
        // Saved before posting so the threshold check in onCameraChangeFinish and the nearest
        // request below use the same centre.
        lastLatitude = latitude;
        lastLongitude = longitude;
        Map<String, String> params = new ArrayMap<>();
        params.put("earthLat", latitude + "");
        params.put("dis", "2");
        params.put("earthLng", longitude + "");
        // A fresh callback is built for each request so that its entity type follows businessType;
        // its result replaces all markers.
        ApiRequest.postForm(getCurrentActivityContext(), nearbyPath, params, createListCallback());

        // Only the first call sends this, since queryCount is incremented right after; later
        // camera moves update the markers but leave the bottom panel as first filled.
        if (queryCount == 0) {                    //离我最近的车站，第一次显示底部布局时执行；
            Map<String, String> params2 = new ArrayMap<>();
            params2.put("earthLat", lastLatitude + "");
            params2.put("earthLng", lastLongitude + "");
            ApiRequest.postForm(getCurrentActivityContext(), nearestPath, params2, createDetailCallback());
            queryCount++;

        }
    }

    /**
     * 查询所有附近的车站
     */
    private DialogBaseCallback createListCallback() {
        // Picks the entity type by businessType: 1 parses car-wash lists and anything else parses
        // charging-pile lists. Both show a 正在查询... dialog through DialogBaseCallback, and a null
        // data payload leaves the existing markers in place.
        return businessType == 1 ? new DialogBaseCallback<BaseEntity<SearchCarWashAddressListEntity>>(this, "正在查询...") {
            @Override
            public void onResult(BaseEntity<SearchCarWashAddressListEntity> data, Call call, Response response) {
                SearchCarWashAddressListEntity listEntity = data.data;
                if (listEntity != null) {
                    showCarWashMarkers(listEntity.getList());
                }
            }
        } : new DialogBaseCallback<BaseEntity<SearchChargingPileAddressListEntity>>(this, "正在查询...") {
            @Override
            public void onResult(BaseEntity<SearchChargingPileAddressListEntity> data, Call call, Response response) {
                SearchChargingPileAddressListEntity listEntity = data.data;
                if (listEntity != null) {
                    showChargingMarkers(listEntity.getList());
                }

            }
        };
    }

    /**
     * Fills the bottom panel from the nearest-station result and shows it; a null payload leaves
     * the panel untouched. The entity type is chosen by businessType as in createListCallback.
     */
    private OnceEntityCallback createDetailCallback() {
        return businessType == 1 ?
                new OnceEntityCallback<BaseEntity<SearchCarWashAddressEntity>>() {
                    @Override
                    public void onResult(BaseEntity<SearchCarWashAddressEntity> data, Call call, Response response) {
                        SearchCarWashAddressEntity searchCarWashAddressListEntity = data.data;
                        if (searchCarWashAddressListEntity != null) {
                            car_wash_map_tv.setText(searchCarWashAddressListEntity.getDeviceName());
                            // Car-wash status arrives as ready text from getUseStateStr, while the
                            // charging branch maps an online flag.
                            item_device_num_tv.setText(searchCarWashAddressListEntity.getUseStateStr());
                            double distance = searchCarWashAddressListEntity.getDistance();
                            // Distance is read as kilometres: 0.356 becomes (int)356 + "m" =
                            // "356m", while 1.5 stays "1.5km".
                            String distanceStr = distance < 1 ? (int) (distance * 1000) + "m" : distance + "km";
                            item_device_num_tv2.setText(distanceStr);
                            item_device_num_tv3.setText(searchCarWashAddressListEntity.getDeviceAddress());
                            carWashMapLl.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                    }
                }
                :
                new OnceEntityCallback<BaseEntity<SearchChargingPileAddressEntity>>() {
                    @Override
                    public void onResult(BaseEntity<SearchChargingPileAddressEntity> data, Call call, Response response) {
                        SearchChargingPileAddressEntity searchCarWashAddressListEntity = data.data;
                        if (searchCarWashAddressListEntity != null) {
                            car_wash_map_tv.setText(searchCarWashAddressListEntity.getName());
                            // An online flag of 0 shows 离线, and every other value shows 在线.
                            item_device_num_tv.setText(searchCarWashAddressListEntity.getOnline() == 0 ? "离线" : "在线");
                            double distance = searchCarWashAddressListEntity.getDistance();
                            // Same kilometre-to-metre rule as the car-wash branch.
                            String distanceStr = distance < 1 ? (int) (distance * 1000) + "m" : distance + "km";
                            item_device_num_tv2.setText(distanceStr);
                            item_device_num_tv3.setText(searchCarWashAddressListEntity.getAddress());
                            carWashMapLl.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                    }
                };
    }



    /**
     * Removes every previous marker from the map and the list, then adds one per entity at its
     * earthLat/earthLng. The entity is stored on the marker so onMarkerClick can pass it on; an
     * empty list leaves the map with no markers.
     */
    private void showCarWashMarkers(List<SearchCarWashAddressEntity> carWashAddressList) {
        if (markers.size() != 0) {
            for (Marker tmpMarker : markers) {
                tmpMarker.remove();
            }
            markers.clear();
        }
        int size = carWashAddressList.size();
        for (int i = 0; i < size; i++) {
            SearchCarWashAddressEntity carWashAddress = carWashAddressList.get(i);
            LatLng latLng = new LatLng(carWashAddress.getEarthLat(), carWashAddress.getEarthLng());
            // The icon bitmap is decoded again from markerIconRes for each marker.
            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), markerIconRes)))
                    .infoWindowEnable(true).draggable(true).setFlat(true)
            );

            marker.setObject(carWashAddress);
            markers.add(marker);
        }
    }

    /**
     * Same replace-all flow as showCarWashMarkers, but positions come from
     * getLatitude/getLongitude of the charging entity.
     */
    private void showChargingMarkers(List<SearchChargingPileAddressEntity> chargingAddresses) {
        if (markers.size() != 0) {
            for (Marker tmpMarker : markers) {
                tmpMarker.remove();
            }
            markers.clear();
        }
        int size = chargingAddresses.size();
        for (int i = 0; i < size; i++) {
            SearchChargingPileAddressEntity carWashAddress = chargingAddresses.get(i);
            LatLng latLng = new LatLng(carWashAddress.getLatitude(), carWashAddress.getLongitude());
            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), markerIconRes)))
                    .infoWindowEnable(true).draggable(true).setFlat(true)
            );

            marker.setObject(carWashAddress);
            markers.add(marker);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1001, so the search screen has to finish with that result code for
        // the pick to be applied.
        if (requestCode == searchRequestCode && resultCode == searchRequestCode) {
            Tip tip = data.getParcelableExtra("tip");
            if (tip != null) {
                CameraUpdate update = CameraUpdateFactory.changeLatLng(
                        new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude())
                );
                // When this move finishes, onCameraChangeFinish queries around the picked point if
                // it lies more than 0.001 degrees from the last centre.
                aMap.moveCamera(update);
            }

        }
    }

    @Override
    protected void setViewListener() {
        // Registers this activity for every map callback it implements; without this, no camera
        // move would trigger a query.
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnCameraChangeListener(this);

    }

    @Override
    public View getInfoWindow(com.amap.api.maps.model.Marker marker) {
        // Returning null here and from getInfoContents leaves the map's default info-window
        // rendering.
        return null;
    }

    @Override
    public View getInfoContents(com.amap.api.maps.model.Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(com.amap.api.maps.model.Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(com.amap.api.maps.model.Marker marker) {
        // Markers without a stored entity are ignored; the cast follows businessType, matching the
        // show method that filled the markers.
        if (marker.getObject() != null) {
            Intent intent = new Intent(getCurrentActivityContext(), CompanyBusinessGuideActivity.class);
            intent.putExtra("businessType", businessType);
            if (businessType == 1) {
                intent.putExtra("deviceAddressEntity", (SearchCarWashAddressEntity) marker.getObject());
            } else {
                intent.putExtra("deviceAddressEntity", (SearchChargingPileAddressEntity) marker.getObject());

            }
            startActivity(intent);
        }
        // Returns true for every marker, so the map treats the click as handled.
        return true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Skips the first finished move and clears the flag, so only later moves can query.
        if (ignoreCameraChange) {
            ignoreCameraChange = false;
        } else {
            double latitude = cameraPosition.target.latitude;
            double longitude = cameraPosition.target.longitude;
            // Example: with a last centre of (30.0000, 120.0000), a move to (30.0008, 120.0004)
            // sends nothing, while (30.0015, 120.0004) exceeds 0.001 in latitude and calls
            // queryNearby. Before any query the last centre is (0, 0), so nearly any real position
            // passes.
            if (Math.abs(latitude - lastLatitude) > 0.001 || Math.abs(longitude - lastLongitude) > 0.001) {
                queryNearby(latitude, longitude);
            }
        }
    }

    @OnClick({R.id.business_map_return_iv, R.id.search_tv, R.id.business_map_address_list_iv, R.id.car_wash_map_ll,
            R.id.business_map_my_location_iv, R.id.business_map_sure_tv, R.id.business_map_person_center_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_map_return_iv:
                finish();
                break;
            case R.id.search_tv:
                startActivityForResult(new Intent(getCurrentActivityContext(), MapAddressSearchDeviceActivity.class)
                        .putExtra("businessType", businessType), searchRequestCode);
                // Passing 0, 0 turns off the transition animation when the search screen opens.
                overridePendingTransition(0, 0);
                break;
            case R.id.business_map_address_list_iv:
            // The list icon and the bottom panel both open the device address list.
            case R.id.car_wash_map_ll:
                Intent intent = new Intent(getCurrentActivityContext(), BusinessDeviceAddressActivity.class);
                intent.putExtra("businessType", businessType);
                startActivity(intent);
                break;
            case R.id.business_map_my_location_iv:
                // Reads the last location kept by MainActivity; null means there is no fix, so a
                // permission hint is shown and the camera stays where it is.
                AMapLocation aMapLocation = MainActivity.getCurrentLocation();
                if (aMapLocation == null) {
                    showToast("定位失败,请检查相关权限设置");
                    break;
                }
                CameraUpdate update = CameraUpdateFactory.changeLatLng(
                        new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())
                );
                // This move reaches onCameraChangeFinish like any other, which may refresh the
                // markers.
                aMap.moveCamera(update);
                break;
            case R.id.business_map_sure_tv:
                gotoActivity(QRScanActivity.class, false);
                break;
            case R.id.business_map_person_center_iv:
                showServiceMenu();

                break;
        }
    }


    /**
     * 显示订单、常见问题、联系客服菜单
     */

    private void showServiceMenu() {
        // Item order fixes the positions that onSelected receives: 0 is the business-specific
        // order list, 1 is 常见问题, 2 is 联系客服.
        List<String> items = new ArrayList<>();
        if (businessType == 1) {
            items.add("洗车订单");
        } else {
            items.add("充电订单");
        }
        items.add("常见问题");
        items.add("联系客服");
        new OptionPopupWindow(
                this, findViewById(R.id.business_map_sure_tv), items, new OptionPopupWindow.OptionSelectedListener() {
            @Override
            public void onSelected(int position) {
                // Position 0 opens the order list for this businessType and position 2 dials the
                // service line; any other position does nothing here.
                if (position == 0) {                //订单
                    Intent intent = new Intent(getCurrentActivityContext(), BusinessIndentListActivity.class);
                    intent.putExtra("businessType", businessType);
                    startActivity(intent);
                } else if (position == 2) {
                    CallCenterDialog.callServicePhone(getCurrentActivityContext());
                }
            }
        }
        );

    }


}
