/*
 * Lists platform notices ten per page, with pull-to-refresh and pull-up paging. A tap on a notice
 * opens it in MyWebActivity. loadNotices(0) asks for page 1 and replaces the list, and
 * loadNotices(1) asks for the next page and appends it. The page field is shared between these
 * calls and their replies. A failed load-more takes its page back only if no later call has
 * changed page since.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.net.ApiRequest;

import butterknife.BindView;
import butterknife.OnClick;

import android.support.v7.widget.DefaultItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.message.MessageNoticeEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import message.NoticeItemAdapter;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class MessageNoticeActivity extends BaseMyActivity {

    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    /**
     * These IDs come from activity_message_new_relation, the layout this screen uses.
     */
    @BindView(R.id.activity_message_new_relation_rv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_message_new_relation_pcfl)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initActivity, and read by the click listener and by every reply.
     */
    private RecyclerAdapter<MessageNoticeEntity.ListBean> adapter;
    /**
     * Registered as the adapter's empty view. Replies set it to the no-notice message or to a
     * connection error.
     */
    private ErrorStateView stateView;
    /**
     * The page that was last requested. It is 1 after any refresh, grows by one on each
     * load-more and goes back by one when that load-more fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_new_relation;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("平台通知");
        adapter = new RecyclerAdapter<>(new NoticeItemAdapter());
        stateView = new ErrorStateView(this);
        adapter.setEmptyView(stateView.getOrCreateView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.decor_tran_2dp));
        recyclerView.addItemDecoration(divider);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Posts deviceType, page and pageSize as strings to /managerNotice/list. Trace: the first load
     * asks for page 1, pull-ups ask for 2 then 3, and a refresh goes back to 1.
     */
    private void loadNotices(final int mode) {
        Map map = new ArrayMap<>();
        // mode 0 reloads the first page, any other value loads the next one
        if (mode == 0) {
            page = 1;
        } else {
            page++;
        }
        map.put("deviceType", "1");
        map.put("page", page + "");
        map.put("pageSize", "10");
        // requested holds the page this call asked for, so the error handler can tell whether page
        // has moved since.
        final int requested = page;
        ApiRequest.postForm(this, "/managerNotice/list", map, new OnceEntityCallback<BaseEntity<MessageNoticeEntity>>() {
            @Override
            public void onResult(BaseEntity<MessageNoticeEntity> entity, Call call, Response response) {
                // A reply without data leaves the list as is but still sets the state view and
                // stops the indicators.
                if (entity.data != null) {
                    if (mode == 0) {
                        // replace shows page 1 alone, while append puts the next page after the
                        // rows already shown.
                        adapter.getDataObserver().replace(entity.data.getList());
                    } else {
                        adapter.getDataObserver().append(entity.data.getList());
                    }
                }
                stateView.showMessage("没有收到任何通知", R.drawable.empty_no_message);
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // The rollback happens only if page still equals requested. For example, a pull-up
                // asks for 3 and fails with page still 3, so page becomes 2. If a refresh set page
                // to 1 before that failure arrived, page is not 3 and stays at 1.
                if (mode != 0 && page == requested) {
                    page = requested - 1;
                }
                finishRefresh();
                stateView.showConnectionError();
            }
        });
    }

    /**
     * Stops both indicators, because replies of either kind end here. It does nothing while the
     * layout field is null.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void loadData() {
        loadNotices(0);
    }

    @Override
    protected void setViewListener() {
        // Paging waits for an explicit pull-up instead of starting at the end of the list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNotices(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNotices(1);
            }
        });
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                // Opens MyWebActivity with the clicked row's title, url and noticeId as extras,
                // each read by position at click time.
                startActivity(new Intent(MessageNoticeActivity.this, MyWebActivity.class)
                        .putExtra("title", adapter.getItems().get(position).getTitle())
                        .putExtra("url", adapter.getItems().get(position).getUrl())
                        .putExtra("noticeId", adapter.getItems().get(position).getNoticeId()));
            }
        });
    }

    @OnClick({R.id.import_back_relayout})
    public void onViewClicked(View view) {
        // Only the back bar acts, finishing the screen; other IDs do nothing.
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            default:
                break;
        }
    }
}
