/*
 * Shows a paginated list of paid bills whose source depends on the "type" intent extra: types 0
 * and 1 post to the paid-order endpoint, type 2 to door-control costs for a community and door,
 * and type 3 to property fees for a house. loadPage resets or advances the shared page counter and
 * builds the form, and requestList posts it. A successful response either replaces the list
 * (refresh) or appends to it (load more), and a failed load-more rolls the counter back.
 * Pull-to-refresh and load-more gestures drive loadPage, and tapping an item opens
 * CheckDetailActivity with that item's order id.
 */
package com.zalvofen.smartcommunity.ui.user.usercheck.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import android.support.v7.widget.DefaultItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.check.MyCheckEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.user.usercheck.adapter.MyCheckListAdapter;

import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.net.ApiRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import recycler.RecyclerAdapter;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CheckActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.activity_check_rv)
    RecyclerView recyclerView;
    @BindView(R.id.check_smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Last page number requested, starting at 1; it is incremented before each load-more and
     * decremented again if that request fails, so the next attempt asks for the same page.
     */
    private int page;
    /**
     * Supplies the adapter's empty view and switches between the no-records message and the
     * connection-error state.
     */
    private ErrorStateView placeholderView;
    private RecyclerAdapter<MyCheckEntity.ListBean> adapter;
    /**
     * List source taken from the "type" extra, defaulting to 0 when absent; values outside 0..3
     * build no URL and send no request.
     */
    private int type;
    private String communityId;
    private String doorId;
    private String houseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    protected void initActivity() {
        // Extras are read once here; communityId and doorId are used only for type 2 and houseId
        // only for type 3, and a missing one is stored as a null value in the form map.
        type = getIntent().getIntExtra("type", 0);
        communityId = getIntent().getStringExtra("communityId");
        doorId = getIntent().getStringExtra("doorId");
        houseId = getIntent().getStringExtra("houseId");

        importTitlebarMsgText.setText("缴费记录");
        placeholderView = new ErrorStateView(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecyclerAdapter(new MyCheckListAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(placeholderView.getOrCreateView());
    }

    @Override
    protected void loadData() {
        // The initial load is a refresh: page resets to 1 and the list is replaced.
        loadPage(0);
    }

    /**
     * The argument is only a mode flag, 0 for refresh and anything else for load-more; the page
     * actually sent comes from the field. Example: after a refresh (page 1) and two load-mores,
     * the field is 3 and the form carries "page"="3" and "pageSize"="10".
     */
    private void loadPage(int page) {
        Map<Object, Object> paramsMap = new ArrayMap<>();
        StringBuilder url = new StringBuilder();
        if (page == 0) {
            this.page = 1;
        } else {
            this.page++;
        }
        // Numbers are sent as strings; pageSize is fixed at 10 for every type.
        paramsMap.put("page", this.page + "");
        paramsMap.put("pageSize", "10");

        // Types 0 and 1 share one endpoint and differ only in the "type" form value.
        switch (type) {
            case 0:
            case 1:
                paramsMap.put("type", type + "");
                url.append("/order/listPaidByPage");
                break;
            case 2:
                paramsMap.put("communityId", communityId);
                paramsMap.put("doorId", doorId);
                url.append("/communityDoorControlCost/list");
                break;
            case 3:
                paramsMap.put("houseId", houseId);
                url.append("/communityCost/listPropertyFee");
                break;
        }
        // The mode flag, not the field, is passed on so the callback knows whether to replace or
        // append.
        requestList(type, url, paramsMap, page);
    }

    /**
     * Types 0 and 1 answer with a MyCheckEntity that wraps its list, while types 2 and 3 answer
     * with a bare list of ListBean, so each pair needs its own callback type; otherwise both
     * callbacks behave the same.
     */
    private void requestList(int type, StringBuilder url, Map<Object, Object> paramsMap, int page) {

        switch (type) {
            case 0:
            case 1:
                ApiRequest.postForm(this, url.toString(), paramsMap,
                        new OnceEntityCallback<BaseEntity<MyCheckEntity>>() {
                            @Override
                            public void onResult(BaseEntity<MyCheckEntity> baseEntity, Call call, Response response) {
                                // A null data payload leaves the current list untouched but still
                                // ends the refresh.
                                if (baseEntity.data != null) {
                                    if (page == 0) {
                                        // A refresh replaces everything so rows from earlier pages
                                        // disappear; a load-more appends the next page below.
                                        adapter.getDataObserver().replaceAll(baseEntity.data.getList());
                                    } else {
                                        adapter.getDataObserver().addAll(baseEntity.data.getList());
                                    }
                                }
                                // The no-records text is set after every successful response,
                                // whether or not items arrived; it lives in the view given to the
                                // adapter as its empty view.
                                placeholderView.showMessage("还没有账单记录", R.drawable.empty_no_payment);
                                stopRefreshing();
                            }

                            @Override
                            public void handleError(Call call, Response response, Exception e) {
                                super.handleError(call, response, e);
                                // Only a load-more advanced the counter, so only it is undone; a
                                // failed refresh leaves page at 1.
                                if (page != 0) {
                                    CheckActivity.this.page--;
                                }
                                stopRefreshing();
                                placeholderView.showConnectionError();
                            }
                        });
                break;
            case 2:
            case 3:
                ApiRequest.postForm(this, url.toString(), paramsMap,
                        new OnceEntityCallback<BaseEntity<ArrayList<MyCheckEntity.ListBean>>>() {
                            @Override
                            public void onResult(BaseEntity<ArrayList<MyCheckEntity.ListBean>> baseEntity, Call call, Response response) {
                                if (baseEntity.data != null) {
                                    ArrayList<MyCheckEntity.ListBean> doorControlCosts = baseEntity.data;
                                    if (page == 0) {
                                        adapter.getDataObserver().replaceAll(doorControlCosts);
                                    } else {
                                        adapter.getDataObserver().addAll(doorControlCosts);
                                    }
                                }
                                //没有记录提示
                                placeholderView.showMessage("还没有账单记录",R.drawable.empty_no_payment);
                                //停止刷新
                                stopRefreshing();
                            }

                            @Override
                            public void handleError(Call call, Response response, Exception e) {
                                super.handleError(call, response, e);
                                // Same rollback as for types 0 and 1: undo the load-more increment
                                // so a retry requests the same page.
                                if (page != 0) {
                                    CheckActivity.this.page--;
                                }
                                stopRefreshing();
                                placeholderView.showConnectionError();
                            }
                        });
                break;
        }
    }

    /**
     * Ends both the refresh and the load-more animation, because the callbacks do not track which
     * gesture started the request. The null check covers a response that arrives after the
     * unbinder has cleared the field.
     */
    private void stopRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void setViewListener() {
        // Load-more waits for an explicit pull at the bottom instead of firing as soon as the list
        // scrolls to its end.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Any non-zero value means load-more; 1 is just that flag.
                loadPage(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadPage(0);
            }
        });

        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder viewHolder, int position) {
                // The order id travels under the key "orderID", which CheckDetailActivity reads
                // back; position indexes the adapter's current items.
                startActivity(new Intent(CheckActivity.this, CheckDetailActivity.class).putExtra("orderID", adapter.getItems().get(position).getOrderId()));
            }

        });
    }

    /**
     * Only the back area is bound here; clicking it closes the screen.
     */
    @OnClick(R.id.import_back_relayout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

}
