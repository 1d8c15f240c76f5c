/*
 * Lists the community's notices in a paged, pull-to-refresh list and opens NewsDetailActivity for
 * a tapped item. initActivity builds the adapter and empty view, setViewListener wires refresh,
 * load-more and item clicks, and loadData starts with a refresh. loadNotices builds its own form
 * parameters and moves the shared page counter before the request. Its callback replaces or
 * appends items, or on failure steps a load-more's page back. Unlike InformationActivity, the
 * request path and title are fixed, pages hold 8 items, and auto load-more is left at the layout's
 * setting.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view;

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
import com.zalvofen.smartcommunity.bean.dravolix.CommunityNotiEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter.DravoLixDetailAdapter;

import app.callback.OnceEntityCallback;
import app.net.ApiRequest;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import app.util.UserSession;

import app.dialog.ErrorStateView;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * 爱心社区公告页面
 */
public class NewAndHotNotiActivity extends BaseMyActivity {

    /**
     * Assigned by NewAndHotNotiActivityUnbinder and cleared by its unbind.
     */
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_new_and_hot_noti_lv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_new_and_hot_noti_frame)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Its item list is indexed by position when an item is tapped.
     */
    private RecyclerAdapter<CommunityNotiEntity.ListBean> adapter;
    private ErrorStateView placeholderManager;

    /**
     * One-based number of the page last requested. A refresh resets it to 1, and a load-more adds
     * one before sending.
     */
    private int page = 1;
    private boolean firstPageFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_and_hot_noti;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("社区公告");
        adapter = new RecyclerAdapter<>(new DravoLixDetailAdapter());
        placeholderManager = new ErrorStateView(this);
        //设置空布局
        adapter.setEmptyView(placeholderManager.getOrCreateView());
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置动画效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //绑定适配器
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Opening the screen counts as a refresh, so page 1 replaces the list.
        loadNotices(0);
    }

    @Override
    protected void setViewListener() {
        //设置刷新监听器
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNotices(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Appends the next page after the current items.
                loadNotices(1);
            }
        });

        //item 设置条目点击事件
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                Intent intent = new Intent(NewAndHotNotiActivity.this, NewsDetailActivity.class);
                CommunityNotiEntity.ListBean bean = adapter.getItems().get(position);
                intent.putExtra("newsId", bean.getId());
                intent.putExtra("title", bean.getTitle());
                // Flag 5 marks the notice list as the caller. shareContent comes from getContext,
                // and no share image is sent.
                intent.putExtra("flag", 5);
                intent.putExtra("shareContent", bean.getContext());
                startActivity(intent);
            }
        });
    }

    /**
     * Receives back-area clicks through the unbinder's listener; any other id falls through and is
     * ignored.
     */
    @OnClick(R.id.import_back_relayout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    /**
     * 加载社区公告
     *
     * @param flag 0 为刷新，其他为加载更多
     */
    private void loadNotices(final int flag) {
        //1.构造公共参数
        Map<Object, Object> map = new ArrayMap<>();
        // The signed-in user's id, or zero, is sent under communityId.
        map.put("communityId", UserSession.getUserIdOrZero());
        // page changes before the request is sent; a failed load-more steps it back.
        if (flag == 0) {
            page = 1;
        } else {
            page++;
        }
        map.put("page", page + "");
        // The page size is fixed at 8 for every request.
        map.put("pageSize", "8");
        //2.执行网络操作
        ApiRequest.postForm(this, "/communityNews/noticeList", map, new OnceEntityCallback<BaseEntity<CommunityNotiEntity>>(page == 1) {
            @Override
            public void onResult(BaseEntity<CommunityNotiEntity> entity, Call call, Response response) {
                if (entity.data != null) {

                    // A refresh replaces the list and a load-more appends to it. When data is null
                    // neither happens, but the placeholder and indicators are still updated.
                    if (flag == 0) {
                        adapter.getDataObserver().replaceItems(entity.data.getList());
                    } else {
                        adapter.getDataObserver().addItems(entity.data.getList());
                    }
                }
                // Called on every successful response, so the empty view's text is set whether or
                // not items came back.
                placeholderManager.showMessage("没有相关信息..", R.drawable.empty_no_message);
                finishRefreshAndLoadMore();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Undoes the increment made before sending, so a retry asks for the same page. For
                // example, if page 3 fails, page returns to 2 and the next load-more requests 3
                // again.
                if (flag != 0) {
                    page--;
                }
                finishRefreshAndLoadMore();
                placeholderManager.showConnectionError();
            }
        });
    }

    /**
     * 完成加载更多或者刷新操作
     */
    private void finishRefreshAndLoadMore() {
        // The field is null after unbind, so a late response skips these calls.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

}
