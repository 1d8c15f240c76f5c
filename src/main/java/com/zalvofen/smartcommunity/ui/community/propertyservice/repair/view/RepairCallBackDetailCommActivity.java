/*
 * Lists the replies to one repair request ten at a time and lets the user post a new reply.
 * loadReplies serves both pull-to-refresh and load-more, keeping the page number in a field that
 * it resets, advances or steps back by mode and outcome. A successful post clears the input and
 * reloads from page one, and so does an upReplyList event from the bus. The activity registers
 * with the bus in initActivity and unregisters in onDestroy.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.repair.RepairReplyItem;
import app.net.ApiRequest;
import app.event.EventBusHelper;
import app.event.EventMessage;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.repaircallback.RepairDialogEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

import recycler.RecyclerAdapter;

import strutil.StringUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理中心  -  报修回调-报修评论列表页
 */
public class RepairCallBackDetailCommActivity extends BaseMyActivity {
    @BindView(R.id.activity_repair_call_back_detail_comm_rv)
    RecyclerView activityRepairCallBackDetailCommRecyclerView; //评论列表
    @BindView(R.id.activity_repair_call_back_detail_comm_content_et)
    EditText commContentEt;    //输入框
    /**
     * Taken from the TicketId extra and sent with every list and add request.
     */
    private String ticketId;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_repair_call_back_detail_comm_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the replies on screen: mode 0 responses replace its data and other modes append to it.
     */
    private RecyclerAdapter<RepairDialogEntity.ListBean> adapter;
    private ErrorStateView emptyHelper;
    /**
     * Page last requested, starting at 1; loadReplies sets it before each request and steps it
     * back when a load-more fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_repair_call_back_detail_comm;
    }

    @Override
    protected void initActivity() {
        EventBusHelper.register(this);
        importTitlebarMsgText.setText("回复列表");
        ticketId = getIntent().getStringExtra("TicketId");
        activityRepairCallBackDetailCommRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        activityRepairCallBackDetailCommRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        activityRepairCallBackDetailCommRecyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        adapter = new RecyclerAdapter<>(new RepairReplyItem());
        emptyHelper = new ErrorStateView(this);
        // The empty view is attached here, but its message and image are only set in the first
        // successful response.
        adapter.setEmptyView(emptyHelper.getOrCreateView());
        activityRepairCallBackDetailCommRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Mode 0 starts from page one and replaces the list.
        loadReplies(0);
    }

    @Override
    protected void setViewListener() {
        smartRefreshLayout.setEnableLoadMore(true);
        // Load-more runs only when the user pulls up, not automatically on reaching the end of the
        // list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadReplies(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadReplies(0);

            }
        });
    }

    @OnClick({R.id.import_back_relayout, R.id.activity_repair_call_back_detail_comm_content_send_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_repair_call_back_detail_comm_content_send_iv:// 回复
                sendReply();
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    private void sendReply() {
        String content = commContentEt.getText().toString();
        // Empty input is turned away with a toast and no request is sent.
        if (StringUtils.isNullOrEmpty(content)) {
            showToast("输入有误");
        } else {
            Map<Object, Object> params = new ArrayMap<Object, Object>();
            params.put("communityUserTicketId", ticketId);
            params.put("content", content);
            ApiRequest.postForm(RepairCallBackDetailCommActivity.this, "/communityUserTicketDialog/add", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                @Override
                public void onResult(BaseEntity<EmptyEntity> data, Call call, Response response) {
                    onReplySent();
                }
            });
        }
    }

    /**
     * 提交回复内容成功后的后续操作.
     */
    public void onReplySent() {
        // Clears the input and reloads from page one so the new reply appears; the null check
        // keeps clearing from failing when the field is null.
        showToast("回复成功");
        if (commContentEt != null) {
            commContentEt.setText("");
        }
        loadReplies(0);
    }

    /**
     * Mode 0 resets page to 1 and replaces the list; any other mode asks for the next page and
     * appends. Example: after two load-mores page is 3, and a refresh sets it back to 1. If a
     * load-more fails the page steps back, so after a failure on page 3 it holds 2 and the next
     * load-more asks for 3 again; a failed refresh leaves page at 1.
     */
    private void loadReplies(final int mode) {
        if (mode == 0) {
            page = 1;
        } else {
            page++;
        }
        Map<Object, Object> params = new ArrayMap<>();
        params.put("communityUserTicketId", ticketId);
        params.put("page", "" + page);
        params.put("pageSize", "10");
        ApiRequest.postForm(RepairCallBackDetailCommActivity.this, "/communityUserTicketDialog/listByPage", params,
                new OnceEntityCallback<BaseEntity<RepairDialogEntity>>() {
                    @Override
                    public void onResult(BaseEntity<RepairDialogEntity> data, Call call, Response response) {
                        // The empty-state message is set on every successful response, before the
                        // data is applied.
                        emptyHelper.showMessage("没有回复记录哦", R.drawable.empty_no_release);
                        if (data.data != null) {
                            if (mode == 0) {
                                adapter.getDataObserver().replace(data.data.getList());
                            } else {
                                adapter.getDataObserver().append(data.data.getList());
                            }
                        }
                        // Both refresh and load-more animations are stopped on success and on
                        // error, because this method does not record which gesture started the
                        // request.
                        finishRefresh();
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception exp) {
                        super.handleError(call, response, exp);
                        if (mode != 0 && page > 1) {
                            page--;
                        }
                        finishRefresh();
                    }
                });
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            // Calls both finish methods, since either gesture may have started the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(EventMessage msg) {
        // Posted by the detail screen when a push concerns the open request; loadData reloads from
        // page one, so any paging is reset.
        if ("upReplyList".equals(msg.getName())) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

}
