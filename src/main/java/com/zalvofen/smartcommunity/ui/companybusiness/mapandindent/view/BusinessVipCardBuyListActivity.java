/*
 * Lists purchasable cards from /deviceAgentCoupon/listUsable in pages of 10, filtered by device
 * type when businessType is 1 or 2, with pull-to-refresh and load-more. loadPage(0) resets to page
 * 1 and replaces the list. loadPage(1) appends the next page and steps the page number back if the
 * request fails. Tapping a card opens its detail screen, and a couponsBuySuccess event on the
 * EventBus closes this list.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.carwash.CardBuyEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.carwash.CardBuyListEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import recycler.RecyclerAdapter;

import business.CardBuyAdapter;

import app.callback.OnceEntityCallback;

import app.event.EventBusHelper;
import app.event.EventMessage;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.dialog.ErrorStateView;

import app.util.RecyclerViewUtil;

public class BusinessVipCardBuyListActivity extends BaseMyActivity {

    /**
     * Also serves as the adapter's empty view; after each request it is switched to the no-cards
     * message or the connection-error message.
     */
    private ErrorStateView statusView;
    private RecyclerAdapter<CardBuyEntity> listAdapter;
    private int businessType;
    /**
     * Page last requested, counted from 1; set by loadPage.
     */
    private int pageNum;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_wash_car_buy;
    }

    @Override
    protected void initActivity() {
        // Registered here and unregistered in onDestroy, so couponsBuySuccess receives purchase
        // events only while the screen exists.
        EventBusHelper.register(this);
        setLightStatusBar();
        businessType = getIntent().getIntExtra("businessType", -1);
        // Titles: 1 gives car-wash cards, 2 gives charging cards, and any other value, including
        // the missing-extra -1, gives a generic title.
        switch (businessType) {
            case 1:
                importTitlebarMsgText.setText("购买洗车卡");
                break;
            case 2:
                importTitlebarMsgText.setText("购买充电卡");
                break;
            default:
                importTitlebarMsgText.setText("购买卡券");
                break;
        }
        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());
        statusView = new ErrorStateView(getCurrentActivityContext());
        listAdapter = new RecyclerAdapter<>(new CardBuyAdapter());
        listAdapter.setEmptyView(statusView.getOrCreateView());
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    protected void loadData() {
        loadPage(0);
    }

    private void loadPage(int action) {
        Map<String, String> params = new ArrayMap<>();
        // Example: after pages 1 and 2 have loaded, a refresh sets pageNum to 1 and a load-more
        // sets it to 3.
        if (action == 0) {
            pageNum = 1;
        } else {
            pageNum += 1;
        }
        // Only 1 and 2 send deviceType; any other type asks without that filter.
        switch (businessType) {
            case 1:
            case 2:
                params.put("deviceType", businessType + "");
                break;
        }
        params.put("pageSize", "10");
        params.put("page", pageNum + "");
        ApiRequest.postForm(getCurrentActivityContext(), "/deviceAgentCoupon/listUsable", params, new OnceEntityCallback<BaseEntity<CardBuyListEntity>>() {
            @Override
            public void onResult(BaseEntity<CardBuyListEntity> data, Call call, Response response) {
                // The callback captures action, so each response is applied the way its own
                // request asked: replacing on refresh and appending on load-more.
                if (action == 0) {
                    listAdapter.getDataObserver().replaceItems(data.data.getList());
                } else {
                    listAdapter.getDataObserver().addItems(data.data.getList());
                }
                // The empty-state message is set after every successful load, whether or not items
                // arrived.
                statusView.showMessage("暂无可购买卡券", R.drawable.empty_no_payment);
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Undoes the increment from loadPage so the next load-more asks for the same page
                // again: if page 3 fails, pageNum goes back to 2 and the retry requests 3.
                if (action != 0) {
                    pageNum -= 1;
                }
                statusView.showConnectionError();
                finishRefresh();
            }
        });
    }

    /**
     * Ends both indicators, since either a refresh or a load-more may have started the request.
     */
    private void finishRefresh() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void setViewListener() {
        listAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                // The item is looked up by the holder's position in the adapter's items.
                CardBuyEntity item = listAdapter.getItems().get(holder.getPosition());
                Intent intent = new Intent(getCurrentActivityContext(), BusinessVipCardDetailActivity.class);
                intent.putExtra("deviceAgentCouponId", item.getId());
                // Passes the card's own device type, so the detail screen follows the card rather
                // than this list's filter.
                intent.putExtra("businessType", item.getDeviceType());
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reruns loadData, which calls loadPage(0).
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPage(1);
            }
        });
    }


    @OnClick(R.id.return_iv)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown runs.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponsBuySuccess(EventMessage message) {
        // Only events named couponsBuySuccess close the list; all others are ignored.
        if ("couponsBuySuccess".equals(message.getName())) {
            finish();
        }
    }
}
