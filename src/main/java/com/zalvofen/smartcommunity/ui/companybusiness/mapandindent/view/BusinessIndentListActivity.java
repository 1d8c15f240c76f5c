/*
 * Shows the merchant's orders one page at a time, either car-wash orders (businessType 1) or
 * charging-pile orders (any other value). Rows sit under sticky headers built from each item's
 * group name. Both loaders share the page counter. A refresh value of 0 resets to page 1 and
 * replaces the list, while any other value requests the next page, appends it, and rolls the
 * counter back if the request fails. Empty and network-error states are drawn into the layout's
 * empty_view. A car-wash order opens its detail screen directly. A charging order is first fetched
 * by order number and then sent either to ChargingActivity or to the detail screen, depending on
 * its status.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.UnFinishIndentEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.BusinessIndentDetailActivity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.BusinessIndentEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.BusinessIndentEntity.BusinessIndentCarWashBean;
import com.zalvofen.smartcommunity.bean.companybusiness.mapandindent.BusinessIndentEntity.BusinessIndentChargingPileBean;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingActivity;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import business.CarWashIndentAdapter;
import business.ChargingPileIndentAdapter;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.RecyclerViewUtil;
import app.util.ScreenUtils;
import recycler.RecyclerAdapter;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;
import strutil.StringUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：商家订单列表
 */

public class BusinessIndentListActivity extends BaseMyActivity {

    /**
     * 1 selects car-wash orders; -1 (the default) and every other value select charging-pile
     * orders.
     */
    private int businessType;
    @BindView(R.id.import_titlebar_msg_text)
    TextView titleText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Only the adapter that matches businessType is created; the other stays null, so every access
     * must sit behind the same businessType test.
     */
    private RecyclerAdapter<BusinessIndentCarWashBean> carWashAdapter;
    private RecyclerAdapter<BusinessIndentChargingPileBean> chargingPileAdapter;
    /**
     * A 1-based page number, shared by both loaders. It is reset to 1 on refresh, increased before
     * each load-more and decreased again if that load-more fails.
     */
    private int page = 1;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_indent_list;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        businessType = getIntent().getIntExtra("businessType",-1);
        if(businessType==1){
            titleText.setText("洗车订单");
            carWashAdapter = new RecyclerAdapter<>(new CarWashIndentAdapter());
            recyclerView.setAdapter(carWashAdapter);
        }else{
            titleText.setText("充电订单");
            chargingPileAdapter = new RecyclerAdapter<>(new ChargingPileIndentAdapter());
            recyclerView.setAdapter(chargingPileAdapter);
        }
        // The vertical LinearLayoutManager set just below replaces any layout manager set here,
        // because RecyclerView keeps only the most recent one.
        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getCurrentActivityContext(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The GroupListener maps each adapter position to its item's group name, read from the
        // adapter that businessType selected; a null or empty name becomes "".
        StickyDecoration decoration = StickyDecoration.Builder
                .init(new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        String groupName;
                        if(businessType==1){
                            groupName = carWashAdapter.getItems().get(position).getGroupName();
                        }else{
                            groupName = chargingPileAdapter.getItems().get(position).getGroupName();
                        }
                        return StringUtils.isNullOrEmpty(groupName)?"":groupName;
                    }
                })
                .setGroupBackground(getResources().getColor(R.color.translate))//背景颜色
                .setDivideHeight(ScreenUtils.dpToPx(getCurrentActivityContext(), 0.3f))//分割线高度
                .setDivideColor(getResources().getColor(R.color.bg_main))//分割线颜色
                .setGroupTextColor(getResources().getColor(R.color.black))//字体颜色
                .setTextSideMargin(ScreenUtils.dpToPx(getCurrentActivityContext(), 8))//字体左边距
                .setGroupTextSize(ScreenUtils.spToPx(getCurrentActivityContext(), 16))//字体大小
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {

                    }
                })
                .build();
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    protected void loadData() {
        // Always passes 0, so both the first load and a pull-to-refresh restart from page 1 and
        // replace the list.
        if(businessType==1){
            loadCarWashIndents(0);
        }else{
            loadChargingPileIndents(0);
        }
    }

    /**
     * refresh 0 loads page 1 and replaces the list; any other value loads the next page and
     * appends it. For example, with page 3 shown, a load-more asks for page 4; if that fails, page
     * goes back to 3, so the next load-more asks for 4 again.
     */
    private void loadCarWashIndents(final int refresh) {
        if(refresh==0){
            page = 1;
        }else{
            page++;
        }
        Map<String,String> params = new ArrayMap<>();
        params.put("page",page+"");
        // Ten orders per page are requested.
        params.put("pageSize","10");

        ApiRequest.postForm(getCurrentActivityContext(), "/carWashOrder/listByPage", params, new OnceEntityCallback<BaseEntity<BusinessIndentEntity>>() {
            @Override
            public void onResult(BaseEntity<BusinessIndentEntity> entity, Call call, Response response) {
                BusinessIndentEntity indentList = entity.data;
                if (indentList != null) {
                    // Car-wash rows come from getWashOrderList, while charging rows use getList on
                    // the same entity type.
                    List<BusinessIndentCarWashBean> pageInfoList = indentList.getWashOrderList();
                    if (refresh==0) {
                        // Only the first page decides between the "no orders" view and hiding the
                        // empty view; replaceAll still runs afterwards with whatever list came
                        // back.
                        if(pageInfoList==null||pageInfoList.size()==0){
                            showEmptyView();
                        }else{
                            findViewById(R.id.empty_view).setVisibility(View.GONE);
                        }
                        carWashAdapter.getDataObserver().replaceAll(pageInfoList);
                    } else {
                        // A load-more appends without touching the empty view, so an empty later
                        // page adds nothing.
                        carWashAdapter.getDataObserver().addAll(pageInfoList);
                    }
                }else{
                    // A response with null data shows the "no orders" view for both kinds of
                    // request, first page and load-more alike.
                    showEmptyView();
                }
                // Stops both the refresh and the load-more indicators, whichever gesture started
                // this request.
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                finishRefresh();
                // Undoes the page++ made before this request, so a failed load-more does not skip
                // a page.
                if(refresh!=0){
                    page--;
                }
                // Only a failed first-page load replaces the empty view with the network-error
                // icon and text; a failed load-more leaves the list as it is.
                if(refresh==0){
                    findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                    ImageView errorImg = (ImageView) findViewById(R.id.empty_view_iv_icon);
                    errorImg.setImageResource(R.drawable.empty_no_wifi);
                    TextView errorTv = (TextView) findViewById(R.id.empty_view_tv_msg);
                    errorTv.setText("网络连接失败,请重试...");
                }
            }
        });
    }

    /**
     * Uses the same paging and page rollback as loadCarWashIndents, but calls the charging-pile
     * endpoint and fills chargingPileAdapter.
     */
    private void loadChargingPileIndents(final int refresh){
        if(refresh==0){
            page = 1;
        }else{
            page++;
        }
        Map<String,String> params = new ArrayMap<>();
        params.put("page",page+"");
        params.put("pageSize","10");

        ApiRequest.postForm(getCurrentActivityContext(), "/chargingPileOrder/listByPage", params, new OnceEntityCallback<BaseEntity<BusinessIndentEntity>>() {
            @Override
            public void onResult(BaseEntity<BusinessIndentEntity> entity, Call call, Response response) {
                BusinessIndentEntity indentList = entity.data;
                if (indentList != null) {
                    // Charging rows are read from getList, unlike car-wash rows, which come from
                    // getWashOrderList.
                    List<BusinessIndentChargingPileBean> pageInfoList = indentList.getList();
                    if (refresh==0) {
                        if(pageInfoList==null||pageInfoList.size()==0){
                            showEmptyView();
                        }else{
                            findViewById(R.id.empty_view).setVisibility(View.GONE);
                        }
                        chargingPileAdapter.getDataObserver().replaceAll(pageInfoList);
                    } else {
                        chargingPileAdapter.getDataObserver().addAll(pageInfoList);
                    }
                }else{
                    showEmptyView();
                }
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                finishRefresh();
                if(refresh!=0){
                    page--;
                }
                if(refresh==0){
                    findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                    ImageView errorImg = (ImageView) findViewById(R.id.empty_view_iv_icon);
                    errorImg.setImageResource(R.drawable.empty_no_wifi);
                    TextView errorTv = (TextView) findViewById(R.id.empty_view_tv_msg);
                    errorTv.setText("网络连接失败,请重试...");
                }
            }
        });
    }

    /**
     * Swaps the empty view's icon and text and makes the empty view visible.
     */
    private void showEmptyView(){
        // Reached when a first page is empty or a response carries null data. It writes to the
        // same views as the network-error path, so whichever path runs last decides what the empty
        // view shows.
        findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        ImageView errorImg = (ImageView) findViewById(R.id.empty_view_iv_icon);
        errorImg.setImageResource(R.drawable.empty_no_orders);
        TextView errorTv = (TextView) findViewById(R.id.empty_view_tv_msg);
        errorTv.setText("暂无相关订单");
    }

    /**
     * Ends both indicators so that callers need not track which gesture triggered the load; it
     * does nothing while the bound layout is null.
     */
    private void finishRefresh() {
        if(smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void setViewListener() {
        // Registers the click listener on the adapter created in initActivity, so this must run
        // after initActivity.
        if(businessType==1){
            carWashAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ItemViewHolder holder, int index) {
                    BusinessIndentCarWashBean carWashBean = carWashAdapter.getItems().get(holder.getItemPosition());
                    Intent intent = new Intent(getCurrentActivityContext(), BusinessIndentDetailActivity.class);
                    intent.putExtra("businessIndentBean",carWashBean);
                    // The detail screen receives type 1 together with the car-wash row as it
                    // appears in the list.
                    intent.putExtra("businessType",1);
                    startActivity(intent);
                }
            });
        }else{
            chargingPileAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ItemViewHolder holder, int index) {
                    BusinessIndentChargingPileBean chargingPileBean = chargingPileAdapter.getItems().get(holder.getItemPosition());
                    // Charging orders need an extra request before a screen is chosen; see
                    // openChargingPileIndent.
                    openChargingPileIndent(chargingPileBean);
                }
            });
        }
        // A pull-to-refresh goes through loadData, which resets to page 1; a load-more asks for
        // the next page. Each load's callback then stops the indicators through finishRefresh.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(businessType==1){
                    loadCarWashIndents(1);
                }else{
                    loadChargingPileIndents(1);
                }
            }
        });
    }

    /**
     * Fetches the latest state of one charging order by its order number, using a callback that
     * carries the "数据获取中" message, and then opens the screen that matches the returned order
     * status.
     */
    private void openChargingPileIndent(final BusinessIndentChargingPileBean chargingPileBean){
        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("orderNo",chargingPileBean.getOrderNo());
        ApiRequest.postForm(getCurrentActivityContext(), "/chargingPileOrder/getByOrderNo", params, new DialogBaseCallback<BaseEntity<UnFinishIndentEntity>>(this,"数据获取中") {
            @Override
            public void onResult(BaseEntity<UnFinishIndentEntity> baseEntity, Call call, Response response) {
                UnFinishIndentEntity indentEntity = baseEntity.data;
                UnFinishIndentEntity.IndentBean chargingBean = indentEntity.getChargingPileOrder();
                if(chargingBean!=null){
                    // Status 0 opens ChargingActivity; any other status opens the detail screen
                    // with businessType 2.
                    if(chargingBean.getOrderStatus()==0){//充电中 进入充电页面
                        Intent intent = new Intent(getCurrentActivityContext(), ChargingActivity.class);
                        // The fetched bean is handed on carrying the order number taken from the
                        // list row.
                        chargingBean.setOrderNo(chargingPileBean.getOrderNo());
                        intent.putExtra("chargingIndentBean",chargingBean);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getCurrentActivityContext(), BusinessIndentDetailActivity.class);
                        chargingBean.setOrderNo(chargingPileBean.getOrderNo());
                        // The address and coordinates are copied from the list row onto the
                        // fetched bean, so the detail screen receives them on that one object.
                        chargingBean.setAddress(chargingPileBean.getAddress());
                        chargingBean.setLatitude(chargingPileBean.getLatitude());
                        chargingBean.setLongitude(chargingPileBean.getLongitude());
                        intent.putExtra("businessIndentBean",chargingBean);
                        intent.putExtra("businessType",2);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @OnClick(R.id.import_titlebar_return_btn)
    public void onViewClicked() {
        // The title-bar back button just closes this screen.
        finish();
    }
}
