/*
 * Shows a walking route from the user's current location to a point of interest passed in the
 * intent under "searchPoisBeanEntity". onCreate runs initMapView, which reads the start point from
 * MainActivity.getCurrentLocation and the end point from the intent, then creates the MapView. It
 * then runs initMap, which configures the map and registers this activity as the RouteSearch
 * listener, and finally searchRoute, which sends an asynchronous walking query. The result arrives
 * in onWalkRouteSearched, which draws the first path and an end marker. A progress dialog is shown
 * while the query runs and is dismissed when the result arrives or in onDestroy.
 */
package com.zalvofen.smartcommunity.ui.near.map.view;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.search.SearchPoisBeanEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;

import walkroute.RouteUtils;
import walkroute.WalkRouteDrawer;

/**
 * 地图界面
 */
public class MapActivity extends BaseMyActivity
    implements AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener,
    AMap.OnMapClickListener, AMap.OnMarkerClickListener, RouteSearch.OnRouteSearchListener {
  /**
   * ARGB with alpha 180 of 255, so the outline of the location circle is partly see-through.
   */
  private static final int lineColor = Color.argb(180, 3, 145, 255);// 定位线的颜色
  /**
   * Alpha 10 of 255 keeps the accuracy circle fill almost transparent over the map.
   */
  private static final int radiusFillColor = Color.argb(10, 0, 0, 180);//定位圈的颜色
  // 地图对象
  private MapView mapView;
  // 高德地图显示
  private AMap aMap;
  //起点、终点经纬度
  private LatLonPoint startPoint;
  /**
   * Built from the intent's POI in initMapView and used again to place the end marker in
   * onWalkRouteSearched.
   */
  private LatLonPoint endPoint;
  /**
   * Created in initMap, and searchRoute depends on it, so initMap must run before searchRoute.
   */
  private RouteSearch routeSearch;
  /**
   * Created lazily by showProgress and reused for later searches.
   */
  private ProgressDialog progressDialog;
  /**
   * searchRoute builds a walking query only when its routeType argument equals this value, and
   * onCreate passes this same field.
   */
  private int routeType = 3;
  /**
   * Added on each successful walking result, after aMap.clear has removed the previous route and
   * marker.
   */
  private Marker endMarker;//终点图标
  /**
   * Holds the last successful walking result; only its first path is drawn.
   */
  private WalkRouteResult walkRouteResult;
  @BindView(R.id.import_titlebar_msg_text)
  TextView importTitlebarMsgText;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_map;
  }
  @Override
  protected void initActivity() {

  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //在onCreate()方法内调用MapView.onCreate()方法
    initMapView(savedInstanceState);
    //显示地图
    initMap();
    //开启线路规划
    searchRoute(routeType, 0);
  }
  // 初始化AMap对象
  private void initMap() {
    // The field is still null on the first call, because initMapView only used a local variable,
    // so configureMap runs once.
    if (aMap == null) {
      aMap = mapView.getMap();
      configureMap();
    }
    // Results for queries sent through this object come back to the on...RouteSearched callbacks
    // of this activity.
    routeSearch = new RouteSearch(this);
    routeSearch.setRouteSearchListener(this);
  }
  private void configureMap() {
    aMap.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
    aMap.setOnMarkerClickListener(this);// 对amap添加单击marker事件监听器
    aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
    aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
    //设置定位
    // 自定义系统定位小蓝点
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    myLocationStyle.myLocationType(0);
    myLocationStyle.interval(2000);//设置定位的时间为2s
    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));//自定义定位蓝点图标
    myLocationStyle.strokeColor(lineColor);//定位线颜色
    myLocationStyle.strokeWidth(5);//定位线框宽度
    myLocationStyle.radiusFillColor(radiusFillColor);//定位圈颜色
    aMap.setMyLocationStyle(myLocationStyle);
    //初始化地图控制器对象
    UiSettings mUiSettings = aMap.getUiSettings();
    // 设置默认定位按钮是否显示，非必需设置。
    mUiSettings.setMyLocationButtonEnabled(true);
    //显示定位蓝点并开始定位
    aMap.setMyLocationEnabled(true);
  }
  /**
   * 初始化地图数据
   */
  private void initMapView(Bundle bundle) {
    // SearchListActivity puts this extra when a list row is tapped; the same extra is read again
    // below and in onWalkRouteSearched.
    SearchPoisBeanEntity searchPoisBeanEntity = (SearchPoisBeanEntity) getIntent().getSerializableExtra("searchPoisBeanEntity");
    if(searchPoisBeanEntity.getAdname()!=null){
      importTitlebarMsgText.setText(searchPoisBeanEntity.getName());
    }else{
      importTitlebarMsgText.setText("路径规划");
    }
    //定位起点
    AMapLocation startlocation = MainActivity.getCurrentLocation();
    // An error code of 0 marks a usable fix; otherwise startPoint stays null and searchRoute only
    // shows a "locating" toast.
    if (startlocation != null && startlocation.getErrorCode() == 0) {
      startPoint = new LatLonPoint(startlocation.getLatitude(), startlocation.getLongitude());
    }
    //定位终点
    SearchPoisBeanEntity searchPoisEntity = (SearchPoisBeanEntity) getIntent().getSerializableExtra("searchPoisBeanEntity");
    if (searchPoisEntity != null) {
      // The string holds longitude, then latitude, separated by a comma, e.g. "116.40,39.90" gives
      // latitude 39.90 and longitude 116.40, hence the swapped indices.
      String[] split = searchPoisEntity.getLocation().split(",");
      endPoint = new LatLonPoint(Double.valueOf(split[1]), Double.valueOf(split[0]));
    }
    mapView = (MapView) findViewById(R.id.mapView);
    mapView.onCreate(bundle);
    // This local variable shadows the field; it only switches off traffic and sets the normal map
    // type, and the field is filled later by initMap.
    AMap aMap = mapView.getMap();
    //关闭实时交通状况显示
    aMap.setTrafficEnabled(false);
    //地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
  }
  /**
   * 路径规划
   * 规划步行路线
   */
  public void searchRoute(int routeType, int mode) {
    // With no start fix the method ends after the toast, so no dialog is shown and no query is
    // sent.
    if (startPoint == null) {
      showToast("定位中，稍后再试...");
    } else {
      if (endPoint == null) {
        showToast("终点未设置");
      }
      showProgress();
      RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
      // Only a walking query is built; mode goes straight into WalkRouteQuery, and onCreate passes
      // 0.
      if (routeType == this.routeType) {// 步行路径规划
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
        routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
      }
    }
  }
  /**
   * One dialog is reused; it is cancelable, so the user can close it with back before the result
   * arrives.
   */
  private void showProgress() {
    if (progressDialog == null)
      progressDialog = new ProgressDialog(this);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setIndeterminate(false);
    progressDialog.setCancelable(true);
    progressDialog.setMessage("正在搜索");
    progressDialog.show();
  }
  @Override
  protected void loadData() {

  }
  @Override
  protected void setViewListener() {

  }
  /**
   * 方法在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
   */
  @Override
  protected void onDestroy() {
    // Dismisses a still-open progress dialog before the activity and the map are torn down.
    dismissProgress();
    super.onDestroy();
    mapView.onDestroy();
  }
  /**
   * 方法必须重写
   */
  @Override
  protected void onResume() {
    super.onResume();
    mapView.onResume();
  }
  /**
   * 方法必须重写
   */
  @Override
  protected void onPause() {
    super.onPause();
    mapView.onPause();
  }
  /**
   * 方法必须重写
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }
  /**
   * MapActivityUnbinder wires the title bar's back area to this method.
   */
  @OnClick(R.id.import_back_relayout)
  public void onViewClicked() {
   finish();
  }
  /**
   * 显示自定义信息窗口。
   * 当方法返回view，则SDK使用这个view窗口，只显示该view，不再显示默认的包含标题、内容的view。
   */
  @Override
  public View getInfoWindow(Marker marker) {
    // Returning null here and in getInfoContents keeps the SDK's default window, so the end marker
    // shows its POI name and address.
    return null;
  }
  /**
   *自定义信息窗口内容。
   * 当getInfoWindow(Marker) 返回null 时，SDK会使用默认的包含marker标题、内容的信息窗口； 如果
   getInfoWindow(Marker) 返回view 对象，此方法则不会被触发
   */
  @Override
  public View getInfoContents(Marker marker) {
    return null;
  }
  /**
   * 监听点击infowindow窗口事件回调
   */
  @Override
  public void onInfoWindowClick(Marker marker) {
  }
  /**
   * 监听地图点击事件回调
   */
  @Override
  public void onMapClick(LatLng latLng) {
  }
  /**
   * 监听Marker被点击事件回调
   */
  @Override
  public boolean onMarkerClick(Marker marker) {
    // Returning false leaves marker clicks to the SDK's default handling.
    return false;
  }
  /**
   * 公交线路
   */
  @Override
  public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

  }
  /**
   * 驾车路线
   */
  @Override
  public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

  }
  /**
   * 步行线路
   */
  @Override
  public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
    // The dialog is dismissed first so that it closes on every outcome, including errors.
    dismissProgress();
    // Clearing removes any earlier route and end marker before the new ones are drawn.
    aMap.clear();// 清理地图上的所有覆盖物
    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
      if (result != null && result.getPaths() != null) {
        if (result.getPaths().size() > 0) {
          SearchPoisBeanEntity searchPoisEntity = (SearchPoisBeanEntity) getIntent().getSerializableExtra("searchPoisBeanEntity");
          this.walkRouteResult = result;
          // Only the first of the returned paths is drawn.
          WalkPath walkPath = walkRouteResult.getPaths().get(0);
          WalkRouteDrawer routeDrawer = new WalkRouteDrawer(this, aMap, walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
          routeDrawer.prepare();
          routeDrawer.drawRoute();
          routeDrawer.zoomToRoute();
          // endPoint, not the result's target position, places the marker; its title and snippet
          // come from the intent's POI name and address.
          endMarker = aMap.addMarker(new MarkerOptions().position(RouteUtils.toLatLng(endPoint))
              .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end))
              .title(searchPoisEntity.getName())
              .snippet(searchPoisEntity.getAddress())
              .draggable(true));
          // Opens the info window at once, so the destination's name shows without a tap.
          endMarker.showInfoWindow();
          // 修改导航信息
          int distance = (int) walkPath.getDistance();
          String des = RouteUtils.formatDuration((int) walkPath.getDuration()) + "(" + RouteUtils.formatDistance(distance) + ")";
        } else {
          showToast("对不起，没有搜索到相关数据！");
        }
      } else {
        showToast("对不起，没有搜索到相关数据！");
      }
    } else {
      // Any other code is shown raw after the text "errorCode".
      showToast("errorCode" + errorCode);
    }
  }
  /**
   * 骑行路线
   */
  @Override
  public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

  }
  private void dismissProgress() {
    // Does nothing if no search has ever created the dialog.
    if (progressDialog != null)
      progressDialog.dismiss();

  }
}
