/*
 * Shows a paged list of repair tickets that can be pulled down to refresh or pulled up for more,
 * and opens a ticket's detail screen on tap. Each onResume, each pull-to-refresh and each EventBus
 * message named "repairCallback" calls loadList(0), which replaces the list with page 1. A pull-up
 * calls loadList(1), which appends the next page. These calls share the page counter, which is
 * advanced before each request and rolled back when a load-more fails. The activity registers with
 * EventBusHelper in initActivity and unregisters in onDestroy.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import recycler.RecyclerAdapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.OnceEntityCallback;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.repaircallback.RepairCallBackEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.event.EventBusHelper;
import app.event.EventMessage;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import app.repair.RepairCallbackItem;

import app.util.UserSession;

import app.dialog.ErrorStateView;

/**
 * 报修记录类
 */
public class RepairCallBackActivity extends BaseMyActivity{
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_repair_call_back_lv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_repair_call_back_frame)
    SmartRefreshLayout smartRefreshLayout;

    private RecyclerAdapter<RepairCallBackEntity.ListBean> adapter;
    private ErrorStateView emptyView;
    /**
     * Last page requested, counted from 1; it is set to the requested page before the response
     * arrives.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_call_back;
    }

    @Override
    protected void initActivity() {
        EventBusHelper.register(this);
        importTitlebarMsgText.setText("报修记录");

        adapter = new RecyclerAdapter<RepairCallBackEntity.ListBean>(new RepairCallbackItem());
        emptyView = new ErrorStateView(this);
        // The empty view's content is set after each response: a no-tickets message on success, a
        // connection error on failure.
        adapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Loading here rather than in loadData refreshes the list each time the screen returns, for
     * example after leaving the detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadList(0);
    }

    /**
     * @param type 0刷新  1加载更多
     */
    private void loadList(final int type) {
        Map<String, String> params = new ArrayMap<>();
        // The value from UserSession.getUserIdOrZero() is sent under the communityId key, with 10
        // items per page.
        params.put("communityId", UserSession.getUserIdOrZero());
        if (type == 0) {
            page = 1;
        } else {
            // Example: after page 2 has loaded, a load-more sets page to 3 and requests it. If
            // that request fails, handleError puts page back to 2, so the next pull-up asks for
            // page 3 again.
            page = page + 1;
        }
        params.put("page", page + "");
        params.put("pageSize", "10");
        ApiRequest.postForm(this, "/communityUserTicket/listByPage", params, new OnceEntityCallback<BaseEntity<RepairCallBackEntity>>() {
            @Override
            public void onResult(BaseEntity<RepairCallBackEntity> baseEntity, Call call, Response response) {
                // With null data the current items stay unchanged, for both refresh and load-more.
                if(baseEntity.data != null){
                    if (type == 0) {
                        adapter.getDataObserver().setData(baseEntity.data.getList());
                    } else {
                        adapter.getDataObserver().addData(baseEntity.data.getList());
                    }
                }
                emptyView.showMessage("该社区尚无报修申请", R.drawable.empty_no_orders);
                refreshComplete();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // A failed refresh leaves page at 1, so only load-more needs the rollback.
                if (type != 0) {
                    page = page - 1;
                }
                emptyView.showConnectionError();
                refreshComplete();
            }
        });
    }

    private void refreshComplete() {
        // Both finish calls run whichever action started the request, stopping whichever indicator
        // is showing; the null check covers a layout field that is no longer set.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void setViewListener() {
        // Load-more then happens only on an explicit pull-up, not automatically at the end of the
        // list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadList(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadList(0);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder viewHolder, int position) {
                // Passes the tapped item's id as the TicketId extra, looked up by position in the
                // adapter's current items.
                startActivity(new Intent(RepairCallBackActivity.this, RepairCallBackDetailActivity.class).putExtra("TicketId",adapter.getItems().get(position).getId()));
            }
        });
    }

    @OnClick({R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventMessage event){
        // Runs on the main thread; any other event name is ignored.
        if ("repairCallback".equals(event.getName())) {
            loadList(0);
        }
    }
}
