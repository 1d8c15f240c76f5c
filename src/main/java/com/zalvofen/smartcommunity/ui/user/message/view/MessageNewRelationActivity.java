/*
 * Lists new-relation applications ten per page, with pull-to-refresh, pull-up paging and
 * long-press deletion. loadApplies(0) asks for page 1 and replaces the list, and loadApplies(1)
 * asks for the next page and appends it. Both share the page field with their replies. A confirmed
 * delete posts the row's id to the server and removes the row only when the reply comes back.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.dialog.ErrorStateView;
import app.net.ApiRequest;

import butterknife.BindView;
import butterknife.OnClick;

import android.support.v7.widget.DefaultItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.message.NewRelationEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import message.NewRelationItemAdapter;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class MessageNewRelationActivity extends BaseMyActivity {

    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    @BindView(R.id.activity_message_new_relation_rv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_message_new_relation_pcfl)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Built in initActivity. setViewListener and every reply use it, so it must already exist when
     * they run.
     */
    private RecyclerAdapter<NewRelationEntity.ListBean> adapter;
    /**
     * Serves as the adapter's empty view. Each reply decides whether it reads as the no-notice
     * message or as a connection error.
     */
    private ErrorStateView stateView;
    /**
     * The page that was last requested. It starts at 1 and is changed only by loadApplies,
     * which takes back a failed load-more.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_new_relation;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("新关系通知");
        adapter = new RecyclerAdapter<>(new NewRelationItemAdapter());
        stateView = new ErrorStateView(this);
        adapter.setEmptyView(stateView.getOrCreateView());
        // Rows are stacked vertically with a transparent 2dp drawable between them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.decor_tran_2dp));
        recyclerView.addItemDecoration(divider);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Posts only page and pageSize to /communityNotice/getApply; no community id is sent. Trace:
     * the first load asks for page 1, each pull-up asks for one more, and a refresh goes back to
     * 1.
     */
    private void loadApplies(final int mode) {
        Map map = new ArrayMap<>();
        // mode 0 reloads the first page, any other value loads the next one
        if (mode == 0) {
            page = 1;
        } else {
            page++;
        }
        // The page is raised before the request, so the handlers below see the number this call
        // asked for.
        map.put("page", page + "");
        map.put("pageSize", "10");
        ApiRequest.postForm(this, "/communityNotice/getApply", map, new OnceEntityCallback<BaseEntity<NewRelationEntity>>() {
            @Override
            public void onResult(BaseEntity<NewRelationEntity> entity, Call call, Response response) {
                // Without data the list stays unchanged, but the state view is still set and the
                // indicators still stop.
                if (entity.data != null) {
                    if (mode == 0) {
                        // replace swaps in the first page, while append puts the next page after
                        // the rows already shown.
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
                // Only a failed load-more is taken back. For example, page 3 fails, page becomes
                // 2, and the next pull-up asks for 3 again. A failed refresh keeps page at 1.
                if (mode != 0) {
                    page--;
                }
                finishRefresh();
                stateView.showConnectionError();
            }
        });
    }

    /**
     * Ends both indicators, since the same helper closes refresh and load-more replies. It skips
     * the work when the layout field is null.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void loadData() {
        // Opening the screen loads page 1 and replaces the list, the same as a pull-down.
        loadApplies(0);
    }

    @Override
    protected void setViewListener() {
        // Paging happens only on an explicit pull-up, not on reaching the list's end.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadApplies(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadApplies(1);
            }
        });
        adapter.setItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(ItemViewHolder holder, int position) {
                // The position chosen at long-press time is the one used to pick the id; the row
                // is looked up again by item when the server replies.
                new DialogHelper().showConfirmDialog(MessageNewRelationActivity.this, "确定删除?", position, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(int position) {
                        Map<Object, Object> map = new ArrayMap<>();
                        map.put("id", adapter.getItems().get(position).getId());
                        // This is the same row object the id came from. The reply searches for it
                        // with indexOf, which compares with equals.
                        final Object item = adapter.getItems().get(position);
                        ApiRequest.postForm(MessageNewRelationActivity.this, "/communityNotice/deleteApplyNotice", map, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                            @Override
                            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                                // For example, if a row above was removed meanwhile, the item
                                // found at 5 earlier is now at 4 and row 4 goes. An index of -1,
                                // after a refresh dropped it, removes nothing.
                                int index = adapter.getItems().indexOf(item);
                                if (index >= 0) {
                                    adapter.getItems().remove(index);
                                    // Updating only the removed row lets the default item animator
                                    // show the removal.
                                    adapter.notifyItemRemoved(index);
                                }
                            }

                            @Override
                            public void handleError(Call call, Response response, Exception e) {
                                super.handleError(call, response, e);
                                // The row is left in place, so the delete can be retried with
                                // another long press.
                                showToast("删除失败,请重试");
                            }
                        });
                    }
                })
                        .show();
                return true;
            }
        });
    }

    @OnClick({R.id.import_back_relayout})
    public void onViewClicked(View view) {
        // The back bar finishes the screen; any other ID does nothing.
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            default:
                break;
        }
    }
}
