/*
 * Shows a guide screen for either a car-wash machine or a charging pile, chosen by the integer
 * "businessType" intent extra (1 car wash, 2 charging pile). initActivity reads the device entity
 * from the "deviceAddressEntity" extra and fills the title, the scan label, the state badge, the
 * name and the address. For charging piles it also shows the free and occupied channel counts. It
 * then gives the pager one page per guide entry for that type. Taps on back, navigation and scan
 * reach onViewClicked, which closes the screen, starts map navigation to the device, or opens the
 * QR scanner.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.guide;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.guide.CompanyGuideEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchCarWashAddressEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchChargingPileAddressEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.utils.QRScanActivity;
import com.zalvofen.smartcommunity.widget.rippleView.MapNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业版普通业务
 * 洗车机、充电桩等通用模块
 */

public class CompanyBusinessGuideActivity extends BaseMyActivity {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.business_guide_viewpager)
    ViewPager businessGuideViewpager;
    @BindView(R.id.business_guide_qrscan_tv)
    TextView businessGuideQRScanTv;
    @BindView(R.id.business_guide_location_name_tv)
    TextView businessGuideLocationNameTv;
    @BindView(R.id.business_guide_location_address)
    TextView businessGuideLocationAddress;
    @BindView(R.id.business_guide_car_wash_state_tv)
    TextView carWashStateTv;
    @BindView(R.id.business_guide_charging_leisure_num_tv)
    TextView chargingLeisureNumTv;
    @BindView(R.id.business_guide_charging_occupy_num_tv)
    TextView chargingOccupyNumTv;
    @BindView(R.id.business_guide_charging_num_tv)
    TextView chargingNumTv;
    @BindView(R.id.business_guide_charging_state_rl)
    RelativeLayout chargingNumInfoRl;
    /**
     * Set once in initActivity and read again by buildPageViews and onViewClicked; a missing extra
     * gives -1.
     */
    private int businessType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_business_guide;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        businessType = getIntent().getIntExtra("businessType", -1);
        // The badge background is cast to GradientDrawable, so the layout must give it a shape
        // drawable; its fill becomes the same green for both types.
        GradientDrawable gradientDrawable = (GradientDrawable) carWashStateTv.getBackground();
        gradientDrawable.setColor(Color.parseColor("#76B745"));

        // A type other than 1 or 2 matches no case, so the header texts keep whatever the layout
        // sets.
        switch (businessType) {
            //洗车机
            case 1:
                // The cast expects a car-wash entity in the extra; a charging-pile entity sent
                // with type 1 throws ClassCastException here.
                SearchCarWashAddressEntity searchCarWashAddressEntity =
                        (SearchCarWashAddressEntity) getIntent().getSerializableExtra("deviceAddressEntity");
                setText(businessGuideQRScanTv, "扫码洗车");
                setText(importTitlebarMsgText, "洗车机");
                setText(carWashStateTv, searchCarWashAddressEntity.getUseStateStr());
                setText(businessGuideLocationNameTv, searchCarWashAddressEntity.getDeviceName());
                setText(businessGuideLocationAddress, searchCarWashAddressEntity.getDeviceAddress());

                break;
            //充电桩
            case 2:
                SearchChargingPileAddressEntity searchChargingPileAddressEntity =
                        (SearchChargingPileAddressEntity) getIntent().getSerializableExtra("deviceAddressEntity");
                importTitlebarMsgText.setText("智能充电桩");
                businessGuideQRScanTv.setText("扫码充电");
                setText(carWashStateTv, searchChargingPileAddressEntity.getStatusStr());
                setText(businessGuideLocationNameTv, searchChargingPileAddressEntity.getName());
                setText(businessGuideLocationAddress, searchChargingPileAddressEntity.getAddress());

                // Only the charging-pile case shows the free/occupied channel row; chargingNumTv
                // is bound but not filled here.
                chargingNumInfoRl.setVisibility(View.VISIBLE);
                setText(chargingLeisureNumTv, searchChargingPileAddressEntity.getUsableChannels());
                setText(chargingOccupyNumTv, searchChargingPileAddressEntity.getUnusableChannels());

                break;
        }

        // Runs after the switch has set the header; the page list comes from the guide entries for
        // businessType.
        businessGuideViewpager.setAdapter(new GuidePageAdapter(buildPageViews()));
    }

    /**
     * Inflates one item view per guide entry, setting its image, its title and a 1-based step
     * number; for example, the third entry shows "3". An empty guide list leaves the pager with no
     * pages.
     */
    public List<View> buildPageViews() {
        List<View> pageViews = new ArrayList<View>();
        List<CompanyGuideEntity> companyGuideList = CompanyGuideEntity.getCompanyGuideList(businessType);
        View view;
        CompanyGuideEntity companyGuideEntity;
        ImageView iv;
        TextView infoTv;
        TextView numTv;

        for (int i = 0; i < companyGuideList.size(); i++) {
            companyGuideEntity = companyGuideList.get(i);
            view = View.inflate(this, R.layout.item_charging_viewpager, null);
            iv = view.findViewById(R.id.item_charging_viewpager_iv);
            infoTv = view.findViewById(R.id.item_charging_viewpager_info);
            numTv = view.findViewById(R.id.item_charging_viewpager_num);

            iv.setImageResource(companyGuideEntity.getDrawId());
            infoTv.setText(companyGuideEntity.getTitle());
            numTv.setText((i + 1) + "");

            pageViews.add(view);
        }
        return pageViews;
    }

    /**
     * All three views share this handler, and the bound view's id selects the action.
     */
    @OnClick({R.id.import_back_relayout, R.id.business_navigation_rl, R.id.business_guide_qrscan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.import_back_relayout:
                CompanyBusinessGuideActivity.this.finish();
                break;
            //导航
            case R.id.business_navigation_rl:
                String navAddress;
                LatLng latLng;
                //洗车机
                if (businessType == 1) {
                    SearchCarWashAddressEntity searchCarWashAddressEntity =
                            (SearchCarWashAddressEntity) getIntent().getSerializableExtra("deviceAddressEntity");
                    navAddress = searchCarWashAddressEntity.getDeviceAddress();
                    latLng = new LatLng(searchCarWashAddressEntity.getLatitude(),
                            searchCarWashAddressEntity.getLongitude());
                //充电桩
                } else {
                    SearchChargingPileAddressEntity searchChargingPileAddressEntity =
                            (SearchChargingPileAddressEntity) getIntent().getSerializableExtra("deviceAddressEntity");
                    navAddress = searchChargingPileAddressEntity.getAddress();
                    latLng = new LatLng(searchChargingPileAddressEntity.getLatitude(),
                            searchChargingPileAddressEntity.getLongitude());
                }

                // Navigation starts only when the intent carries the device entity; the target
                // uses the address text and the latitude/longitude pair taken from it above.
                if (getIntent().getSerializableExtra("deviceAddressEntity") != null) {
                    new MapNavigator(getApplicationContext(), businessGuideLocationNameTv)
                            .navigateTo(navAddress, latLng);
                }
                break;
            //扫码操作
            case R.id.business_guide_qrscan_tv:
                gotoActivity(QRScanActivity.class, false);
                break;
        }
    }

    @Override
    protected void setViewListener() {

    }

    /**
     * Empty: all displayed data arrives in the intent, so nothing is loaded here.
     */
    @Override
    protected void loadData() {

    }

}
