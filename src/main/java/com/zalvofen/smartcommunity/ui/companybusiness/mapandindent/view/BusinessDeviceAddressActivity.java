/*
 * Shows nearby car-wash machines or charging piles, chosen by the "businessType" intent extra: 1
 * selects car wash and any other value selects charging pile. initActivity picks the adapter, the
 * header text and the endpoint. loadData then reads the current location from MainActivity and
 * posts its coordinates to that endpoint. The callback from createNearbyCallback fills whichever
 * adapter was created. Only one of the two adapters is ever non-null, so every branch must test
 * businessType the same way as initActivity. Pull-to-refresh reruns loadData, and tapping a row
 * opens the guide screen with that row's entity.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchCarWashAddressEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchCarWashAddressListEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchChargingPileAddressEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.SearchChargingPileAddressListEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.guide.CompanyBusinessGuideActivity;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;

import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.net.ApiRequest;
import business.CarWashAddressAdapter;
import business.ChargingPileAddressAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.RecyclerViewUtil;
import recycler.RecyclerAdapter;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import java.io.Serializable;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：洗车机、充电桩地址列表
 */
public class BusinessDeviceAddressActivity extends BaseMyActivity {

    /**
     * 1 means car wash; -1 (the default when the extra is absent) and every other value fall into
     * the charging-pile branches.
     */
    private int businessType;
    /**
     * Set only in initActivity and read by requestNearby, so initActivity must run before
     * loadData.
     */
    private String requestUrl;
    @BindView(R.id.head_device_address_type_tv)
    TextView deviceType;
    @BindView(R.id.head_device_address_my_address_tv)
    TextView myAddress;
    @BindView(R.id.import_titlebar_complete_more_iv)
    ImageView completeIv;
    @BindView(R.id.import_titlebar_msg_text)
    TextView titleTv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Exactly one of these two adapters is created, matching businessType; the other stays null
     * and must not be touched.
     */
    private RecyclerAdapter<SearchCarWashAddressEntity> carWashAdapter;
    private RecyclerAdapter<SearchChargingPileAddressEntity> chargingPileAdapter;
    /**
     * One state view is shared as the empty view of whichever adapter exists; the callbacks switch
     * its content between a "none nearby" message and a connection error.
     */
    private ErrorStateView statusView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_wash_device_address;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        RecyclerViewUtil.setupLinearListWithDivider(recyclerView, getCurrentActivityContext(), R.drawable.divider_bg_main_shape);
        titleTv.setText("位置列表");
        statusView = new ErrorStateView(getCurrentActivityContext());
        // A missing extra yields -1, which selects the charging-pile setup below.
        businessType = getIntent().getIntExtra("businessType", -1);
        if (businessType == 1) {
            setText(deviceType, "附近洗车机");
            carWashAdapter = new RecyclerAdapter<>(new CarWashAddressAdapter());
            // The state view is registered before any data arrives, so the list has something to
            // show while the request is pending or after it fails.
            carWashAdapter.setEmptyView(statusView.getOrCreateView());
            requestUrl = "/carWash/listNearby";
            recyclerView.setAdapter(carWashAdapter);
        } else {
            setText(deviceType, "附近充电桩");
            chargingPileAdapter = new RecyclerAdapter<>(new ChargingPileAddressAdapter());
            chargingPileAdapter.setEmptyView(statusView.getOrCreateView());
            requestUrl = "/chargingPile/listNearby";
            recyclerView.setAdapter(chargingPileAdapter);
        }
    }

    @Override
    protected void loadData() {
        //加载数据
        AMapLocation location = MainActivity.getCurrentLocation();
        // Without a location no request is sent; the list keeps its current rows and only the
        // address line reports the failure.
        if(location!=null){
            showLog("location---",location.toString());
            myAddress.setText(location.getAddress());
            requestNearby(location.getLatitude(),location.getLongitude());
        }else{
            myAddress.setText("获取位置失败,请检查相关权限设置");
        }
    }

    /**
     * 请求设备地址列表
     */
    private void requestNearby(double latitude,double longitude) {
        // Every parameter is sent as a string; latitude+"" uses Double.toString, so a latitude of
        // 31.23 is sent as "31.23". "dis" is always sent as the fixed text "3".
        Map<String, String> params = new ArrayMap<>();
        params.put("earthLat",latitude+"");
        params.put("dis","3");
        params.put("earthLng",longitude+"");
        // requestUrl decides the endpoint and createNearbyCallback decides the response type, and
        // both follow businessType, so they always match.
        ApiRequest.postForm(getCurrentActivityContext(), requestUrl, params, createNearbyCallback());
    }

    /**
     * Returns a raw OnceEntityCallback. Each branch is typed to its own list entity and writes
     * only into its own adapter, which exists because the same businessType test created it.
     */
    private OnceEntityCallback createNearbyCallback() {
        if(businessType==1){
            return new OnceEntityCallback<BaseEntity<SearchCarWashAddressListEntity>>() {
                @Override
                public void onResult(BaseEntity<SearchCarWashAddressListEntity> entity, Call call, Response response) {
                    SearchCarWashAddressListEntity listEntity = entity.data;
                    if(listEntity !=null){
                        // replaceAll swaps in the new rows; when data is null the previous rows
                        // stay on screen.
                        carWashAdapter.getDataObserver().replaceAll(listEntity.getList());
                    }
                    // Runs on every successful response, even when rows arrived, so the empty view
                    // holds this text rather than an earlier error.
                    statusView.showMessage("附近暂无洗车机", R.drawable.empty_car_wash);
                }

                @Override
                public void handleError(Call call, Response response, Exception e) {
                    super.handleError(call, response, e);
                    // The base handling runs first; the list rows are left unchanged and only the
                    // state view switches to the connection error.
                    statusView.showConnectionError();
                }
            };
        }else{
            return new OnceEntityCallback<BaseEntity<SearchChargingPileAddressListEntity>>() {
                @Override
                public void onResult(BaseEntity<SearchChargingPileAddressListEntity> entity, Call call, Response response) {
                    SearchChargingPileAddressListEntity listEntity = entity.data;
                    if(listEntity !=null){
                        chargingPileAdapter.getDataObserver().replaceAll(listEntity.getList());
                    }
                    // Uses the same empty-state drawable as the car-wash branch.
                    statusView.showMessage("附近暂无充电桩", R.drawable.empty_car_wash);
                }

                @Override
                public void handleError(Call call, Response response, Exception e) {
                    super.handleError(call, response, e);
                    statusView.showConnectionError();
                }
            };
        }

    }

    @Override
    protected void setViewListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
                // Called as soon as loadData returns, not from the response callback, so the
                // refresh indicator stops without waiting for the request to finish.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        // Uses the adapter that initActivity created, so this must run after initActivity.
        if(businessType==1){
            carWashAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ItemViewHolder holder, int index) {
                    Intent guideIntent = new Intent(getCurrentActivityContext(), CompanyBusinessGuideActivity.class);
                    guideIntent.putExtra("businessType",businessType);
                    // The row is looked up by holder.getItemPosition(), not by index. The cast
                    // needs the entity to implement Serializable, or it throws ClassCastException.
                    guideIntent.putExtra("deviceAddressEntity",(Serializable) carWashAdapter.getItems().get(holder.getItemPosition()));
                    startActivity(guideIntent);
                }
            });
        }else {
            chargingPileAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ItemViewHolder holder, int index) {
                    Intent guideIntent = new Intent(getCurrentActivityContext(), CompanyBusinessGuideActivity.class);
                    guideIntent.putExtra("businessType",businessType);
                    guideIntent.putExtra("deviceAddressEntity",(Serializable) chargingPileAdapter.getItems().get(holder.getItemPosition()));
                    startActivity(guideIntent);
                }
            });
        }
    }

    @OnClick(R.id.import_titlebar_return_btn)
    public void onViewClicked() {
        // The title-bar back button just closes this screen.
        finish();
    }
}
