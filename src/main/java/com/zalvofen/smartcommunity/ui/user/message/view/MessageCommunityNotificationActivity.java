/*
 * Lists community notices page by page, ten per page, and lets the user delete one by
 * long-pressing it. The first load and pull-to-refresh call loadNotices(0), which asks for page 1
 * and replaces the list. Pull-up calls loadNotices(1), which asks for the next page and appends
 * it. The page field is the state these calls and their replies share. A confirmed delete posts
 * the notice id and removes the row only after the server answers.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.dialog.ErrorStateView;
import app.net.ApiRequest;
import app.util.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import android.support.v7.widget.DefaultItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.message.CommNoticeEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import message.CommNoticeItemAdapter;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class MessageCommunityNotificationActivity extends BaseMyActivity {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;

    @BindView(R.id.activity_message_community_notification_slv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_message_community_notification_pcfl)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initActivity and used by the listeners and by every reply, so it must exist
     * before any of them runs.
     */
    private RecyclerAdapter<CommNoticeEntity.ListBean> adapter;
    /**
     * Registered as the adapter's empty view. Each reply sets its content, so an empty list shows
     * either the no-notice message or a connection error.
     */
    private ErrorStateView stateView;
    /**
     * The page that was last requested. It starts at 1 and is changed only by loadNotices,
     * which takes back a failed load-more.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_community_notification;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("社区通知");
        adapter = new RecyclerAdapter<>(new CommNoticeItemAdapter());
        stateView = new ErrorStateView(this);
        adapter.setEmptyView(stateView.getOrCreateView());
        // The list is vertical, and the transparent 2dp drawable is used as the divider between
        // rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.decor_tran_2dp));
        recyclerView.addItemDecoration(divider);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setViewListener() {
        // Load-more runs only when the user pulls up, not automatically on reaching the end of the
        // list.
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
        adapter.setItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(ItemViewHolder holder, int position) {
                // The position is taken at long-press time to pick the notice. After the network
                // reply the notice is looked up again, since the list may have changed in
                // between.
                new DialogHelper().showConfirmDialog(MessageCommunityNotificationActivity.this, "确定删除?", position, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(int position) {
                        Map<Object, Object> map = new ArrayMap<>();
                        // The item is read once here, when the user confirms. The id sent and the
                        // later lookup therefore both refer to the same object.
                        final CommNoticeEntity.ListBean item = adapter.getItems().get(position);
                        map.put("id", item.getId());
                        ApiRequest.postForm(MessageCommunityNotificationActivity.this, "/communityNotice/deleteNotice", map, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                            @Override
                            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                                // indexOf finds the row again because a refresh or another delete
                                // may have moved it. For example, a notice at index 4 whose upper
                                // neighbour was removed meanwhile is now found at 3, and row 3 is
                                // removed. If a refresh dropped it, index is -1 and nothing
                                // changes.
                                int index = adapter.getItems().indexOf(item);
                                if (index >= 0) {
                                    adapter.getItems().remove(index);
                                    // notifyItemRemoved updates only that row, so the default item
                                    // animator plays the removal instead of the whole list
                                    // redrawing.
                                    adapter.notifyItemRemoved(index);
                                }
                            }

                            @Override
                            public void handleError(Call call, Response response, Exception e) {
                                super.handleError(call, response, e);
                                // The row stays in the list, so the user can long-press it and try
                                // again.
                                showToast("删除失败,请重试");
                            }
                        });
                    }
                }).show();
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        // The first screen load works like a refresh: it asks for page 1 and replaces any items.
        loadNotices(0);
    }

    /**
     * Posts communityId from UserSession.getUserIdOrZero, plus page and pageSize as strings, to
     * /communityNotice/listNotice. Trace: after the first load page is 1, two pull-ups ask for
     * pages 2 and 3, and a refresh sets page back to 1.
     */
    private void loadNotices(int mode) {
        Map map = new ArrayMap<>();
        map.put("communityId", UserSession.getUserIdOrZero());
        // mode 0 reloads the first page, any other value loads the next one
        if (mode == 0) {
            page = 1;
        } else {
            page++;
        }
        // page is changed before the request goes out, so the reply and the error handler see the
        // value this call used.
        map.put("page", page + "");
        map.put("pageSize", "10");
        ApiRequest.postForm(this, "/communityNotice/listNotice", map, new OnceEntityCallback<BaseEntity<CommNoticeEntity>>() {
            @Override
            public void onResult(BaseEntity<CommNoticeEntity> entity, Call call, Response response) {
                // A reply without data leaves the list alone but still updates the state view and
                // stops the indicators.
                if (entity.data != null) {
                    if (mode == 0) {
                        // replace drops what was shown, while append adds after it, so page N
                        // follows page N-1.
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
                // A failed load-more gives its page back. For example, with page 2 shown, a
                // pull-up asks for 3 and fails, page returns to 2, and the next pull-up asks for 3
                // again. A failed refresh leaves page at 1.
                if (mode != 0) {
                    page--;
                }
                stateView.showConnectionError();
                finishRefresh();
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicator, because this one helper ends replies of
     * either kind. It does nothing while the layout field is null.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_text})
    public void onViewClicked(View view) {
        // Only the back bar has an action. Any other ID, including the complete text, reaches
        // default and does nothing.
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            default:
                break;
        }
    }
}
