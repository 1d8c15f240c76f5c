/*
 * Shows the detail screen for one business order, either a car wash or a charging-pile order,
 * chosen by the integer extra businessType. initActivity reads the matching bean from the Intent,
 * and upDataIndentDetail fills the text views from it. The map then gets one marker at the order's
 * coordinates, and the camera is moved onto it. The activity's onCreate, onResume, onPause and
 * onDestroy are each passed on to the map view, which needs these lifecycle calls.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.mapandindent;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.UnFinishIndentEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

/**
 * 地图订单 商业设备 订单详情
 */

public class BusinessIndentDetailActivity extends BaseMyActivity implements View.OnClickListener {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.business_indent_detail_device_name_tv)
    TextView deviceNameTv;
    @BindView(R.id.business_indent_detail_device_address_tv)
    TextView deviceAddressTv;
    @BindView(R.id.business_indent_detail_money_tv)
    TextView businessDetailMoneyTv;
    @BindView(R.id.business_indent_detail_vip_type_tv)
    TextView vipTypeTv;
    @BindView(R.id.business_indent_detail_discount_tv)
    TextView discountMoneyTv;
    @BindView(R.id.business_indent_detail_use_time_tv)
    TextView useTimeTv;
    @BindView(R.id.business_indent_detail_vip_date_tv)
    TextView vipDateTv;
    @BindView(R.id.business_indent_detail_create_time_tv)
    TextView createTimeTv;
    @BindView(R.id.business_indent_detail_number_tv)
    TextView numberTv;
    @BindView(R.id.business_indent_detail_use_time_hint_tv)
    TextView hintTv;

    /**
     * Assigned only in initActivity with findViewById, not by binding; each lifecycle forward
     * below dereferences it.
     */
    private MapView mapView;

    /**
     * Any value other than 1, including the -1 default when the extra is absent, selects the
     * charging branch; only the bean for the chosen branch is filled and the other stays null.
     */
    private int businessType;//1是洗车 否则是充电桩
    private BusinessIndentEntity.BusinessIndentCarWashBean businessIndentCarWashBean;//洗车实体类
    private UnFinishIndentEntity.IndentBean businessIndentBean;//充电桩实体类
    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_indent_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is set only in initActivity, so that assignment must have happened before this
        // line runs; a null here throws NullPointerException.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The order is the reverse of onCreate: the map is destroyed before the superclass
        // teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @Override
    protected void initActivity() {

        setLightStatusBar();
        setText(importTitlebarMsgText, "订单详情");
        /**
         *   type:1是洗车 否则是充电桩
         */
        businessType = getIntent().getIntExtra("businessType", -1);
        // The single key businessIndentBean carries either bean type, so the cast has to match
        // businessType; a mismatch throws ClassCastException.
        if (businessType == 1) {
            businessIndentCarWashBean = (BusinessIndentEntity.BusinessIndentCarWashBean) getIntent().getSerializableExtra("businessIndentBean");
        } else {
            businessIndentBean = (UnFinishIndentEntity.IndentBean) getIntent().getSerializableExtra("businessIndentBean");
        }
        //订单详情
        upDataIndentDetail();
        /**
         *            地图
         */
        mapView = (MapView) findViewById(R.id.mapView);
        AMap aMap = mapView.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        MarkerOptions markerOptions = new MarkerOptions();
        double latitude = 0, longitude = 0;
        int type = businessType;
        int markerResID = 0;
        if (type == 1) {
            // Car-wash coordinates are strings; Double.parseDouble throws NullPointerException on
            // null and NumberFormatException on non-numeric text. Charging coordinates are already
            // doubles.
            latitude = Double.parseDouble(businessIndentCarWashBean.getLatitude());
            longitude = Double.parseDouble(businessIndentCarWashBean.getLongitude());
            markerResID = R.drawable.marker_car_wash;

        } else {
            latitude = businessIndentBean.getLatitude();
            longitude = businessIndentBean.getLongitude();
            markerResID = R.drawable.marker_charging;

        }

        LatLng lng = new LatLng(latitude, longitude);
        // With only one point included, the bounds shrink to that point, so the camera update
        // centres on the marker with 5 pixels of padding.
        builder.include(lng);
        markerOptions.position(lng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),markerResID))).
                infoWindowEnable(true).draggable(true);
        aMap.addMarker(markerOptions);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 5));

    }

    /**
     * Builds seven display strings from whichever bean businessType selected, then applies them in
     * one shared block; any string a branch leaves unset stays empty.
     */
    private void upDataIndentDetail() {
        String typeStr = "",//支付方式
                nameStr = "",//设备名称
                addressStr = "",//设备地址
                priceStr = "",//支付金额
                countTimeStr = "",//使用时长
                payTimeStr = "",//支付时间
                orderNumberStr = "";//订单编号
        if (businessType == 1) {
            typeStr = businessIndentCarWashBean.getParticularPaymentWayStr();
            nameStr = businessIndentCarWashBean.getDeviceName();
            addressStr = businessIndentCarWashBean.getDeviceAddress();
            priceStr = "¥" + businessIndentCarWashBean.getPayAmount();
            double discount = businessIndentCarWashBean.getDiscount();
            // washTime is in seconds and integer division truncates, so 150 seconds shows as 2分钟
            // and anything under 60 shows as 0分钟.
            countTimeStr = businessIndentCarWashBean.getWashTime() / 60 + "分钟";
            payTimeStr = businessIndentCarWashBean.getCreateTime();
            orderNumberStr = "订单编号:" + businessIndentCarWashBean.getOrderNo();
            setText(hintTv, "洗车时长:");
            // The discount value and its label are shown only when the discount is positive;
            // otherwise both keep the visibility the layout gives them.
            if (discount > 0) {
                discountMoneyTv.setVisibility(View.VISIBLE);
                findViewById(R.id.business_detail_discount_hint_tv).setVisibility(View.VISIBLE);
                setText(discountMoneyTv, discount);
            }
        } else {
            typeStr = businessIndentBean.getParticularPaymentWayStr();
            // Pile name and channel number are joined with no separator, e.g. name P with channel
            // 3 gives P3通道.
            nameStr = businessIndentBean.getChargingPileName() + businessIndentBean.getChannelNumber() + "通道";
            addressStr = businessIndentBean.getAddress();
            priceStr = "¥" + businessIndentBean.getDiscountPayAmount();
            // chargeTime is already in minutes, so it is not divided, unlike the car-wash branch.
            countTimeStr = businessIndentBean.getChargeTime() + "分钟";
            payTimeStr = businessIndentBean.getPaymentTime();
            orderNumberStr = "订单编号:" + businessIndentBean.getOrderNo();
            setText(hintTv, "充电时长:");
            // This bean has no discount field, so the discount is the list price minus the
            // discounted price paid, e.g. 20.0 - 18.5 = 1.5.
            double discount = businessIndentBean.getPayAmount() - businessIndentBean.getDiscountPayAmount();
            if (discount > 0) {
                discountMoneyTv.setVisibility(View.VISIBLE);
                findViewById(R.id.business_detail_discount_hint_tv).setVisibility(View.VISIBLE);
                setText(discountMoneyTv, discount);
            }
        }

        setText(vipTypeTv, typeStr);
        setText(deviceNameTv,nameStr);
        setText(deviceAddressTv,addressStr);
        // Doubles the size of every character after the first, leaving the ¥ sign normal; for
        // ¥12.5 the span runs from index 1 to 5. priceStr always starts with ¥, so start index 1
        // is in range.
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2f);
        SpannableStringBuilder builder = new SpannableStringBuilder(priceStr);
        builder.setSpan(sizeSpan, 1, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        businessDetailMoneyTv.setText(builder);
        setText(useTimeTv, countTimeStr);
        setText(createTimeTv, payTimeStr);
        setText(numberTv, orderNumberStr);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.import_back_relayout)
    public void onViewClicked() {
        finish();
    }
}
