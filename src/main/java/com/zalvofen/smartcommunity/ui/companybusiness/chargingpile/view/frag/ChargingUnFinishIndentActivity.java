/*
 * Lists the user's unfinished charging-pile orders and reopens one in ChargingActivity. Each
 * return to the screen, each pull to refresh and each load-more reloads the whole list from
 * /chargingPileOrder/listUnfinished. Every response or error stops the refresh spinners. Tapping
 * an order first fetches its details by order number. A status of 0 opens the charging screen; any
 * other status shows a toast and reloads the list. The state view behind the empty adapter shows
 * either a no-orders message or a connection error, depending on the last load.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.UnFinishIndentEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingActivity;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.net.ApiRequest;
import app.http.ParamMap;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.RecyclerViewUtil;
import charging.UnfinishedIndentAdapter;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;
import recycler.RecyclerAdapter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChargingUnFinishIndentActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private RecyclerAdapter<UnFinishIndentEntity.IndentBean> indentAdapter;
    private ErrorStateView stateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging_un_finish_indent;
    }

    /**
     * Runs before any data exists, so the adapter shows the state view until the first load
     * returns.
     */
    @Override
    protected void initActivity() {
        setLightStatusBar();
        setText(importTitlebarMsgText, "未完成订单");
        indentAdapter = new RecyclerAdapter<>(new UnfinishedIndentAdapter());
        stateView = new ErrorStateView(getCurrentActivityContext());
        indentAdapter.setEmptyView(stateView.getOrCreateView());
        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());
        recyclerView.setAdapter(indentAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新刷新列表
        loadOrders(true);
    }

    /**
     * With refresh true the adapter's data is replaced; with false it is appended to. The empty
     * ParamMap sends no paging values.
     */
    private void loadOrders(final boolean refresh) {
        ParamMap paramMap = new ParamMap();
        ApiRequest.postForm(getCurrentActivityContext(), "/chargingPileOrder/listUnfinished", paramMap, new OnceEntityCallback<BaseEntity<UnFinishIndentEntity>>() {
            @Override
            public void onResult(BaseEntity<UnFinishIndentEntity> response, Call call, Response rawResponse) {
                // The empty message is set before the data, so an empty list shows no orders
                // instead of a leftover connection error.
                stateView.showMessage("没有未完成订单", R.drawable.empty_no_orders);
                List<UnFinishIndentEntity.IndentBean> orderList = response.data.getOrderList();
                finishRefreshing();
                if (refresh) {
                    indentAdapter.getDataObserver().setData(orderList);
                } else {
                    indentAdapter.getDataObserver().addData(orderList);
                }
            }

            @Override
            public void handleError(Call call, Response response, Exception error) {
                // The parent handler runs first, then the placeholder switches to the error view.
                // Rows already in the adapter stay.
                super.handleError(call, response, error);
                stateView.showConnectionError();
                finishRefreshing();
            }
        });
    }

    /**
     * Checking the status with the server first avoids opening an order that finished after the
     * list was loaded. A null detail does nothing.
     */
    private void openIndent(final UnFinishIndentEntity.IndentBean indent) {
        // 先获取详情再打开
        ArrayMap<Object, Object> paramMap = new ArrayMap<>();
        paramMap.put("orderNo", indent.getOrderNo());
        ApiRequest.postForm(getCurrentActivityContext(), "/chargingPileOrder/getByOrderNo", paramMap, new DialogBaseCallback<BaseEntity<UnFinishIndentEntity>>(this, "数据获取中") {
            @Override
            public void onResult(BaseEntity<UnFinishIndentEntity> response, Call call, Response rawResponse) {
                UnFinishIndentEntity.IndentBean indentDetail = response.data.getChargingPileOrder();
                if (indentDetail != null) {
                    if (indentDetail.getOrderStatus() == 0) {
                        // 如果订单未完成，则打开订单
                        Intent intent = new Intent(getCurrentActivityContext(), ChargingActivity.class);
                        // Copies the list item's order number onto the fetched detail, so
                        // ChargingActivity gets it whatever the detail carries.
                        indentDetail.setOrderNo(indent.getOrderNo());
                        intent.putExtra("chargingIndentBean", indentDetail);
                        startActivity(intent);
                    } else {
                        showToast("该订单已完成");
                        // Reloads the list so the finished order disappears from it.
                        loadOrders(true);
                    }
                }
            }
        });
    }

    /**
     * Stops both the refresh and the load-more animations, since either may have started the
     * request. The null check covers a response that arrives when the layout field is unbound.
     */
    private void finishRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void setViewListener() {
        // The open orders come in one unpaged list, so both callbacks reload it from scratch.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadOrders(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrders(true);
            }
        });
        indentAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                // Reads the row by the holder's current layout position instead of the position
                // argument.
                openIndent(indentAdapter.getItems().get(holder.getLayoutPosition()));
            }
        });
    }

    @OnClick(R.id.import_titlebar_back_img)
    public void onViewClicked() {
        finish();
    }
}
