/*
 * Shows the government notice list from /communityPolicy/govNoticeList in a single pull-to-refresh
 * RecyclerView. initView builds the adapter and its empty view; setupViews and the "upCid" event
 * load page one; loadData attaches the item click handler and the refresh and load-more listener.
 * A single page counter is reset on refresh, raised on load-more and stepped back when a load-more
 * fails, and each page holds 10 items.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;

import butterknife.BindView;

import android.support.v7.widget.DefaultItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.dravolix.CommunityNotiEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter.DravoLixDetailAdapter;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.NewsDetailActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import app.event.EventBusHelper;
import app.event.EventMessage;
import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import app.util.UserSession;
import app.dialog.ErrorStateView;

import recycler.RecyclerAdapter;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:通知公告界面
 */
public class DravoLixFragmentServiceThreeDetailTwo extends BaseFragment {

    @BindView(R.id.fragment_love_commun_detail_lv)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_love_commun_detail_frame)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds CommunityNotiEntity.ListBean rows drawn by DravoLixDetailAdapter. Refresh replaces the
     * rows and load-more appends to them.
     */
    private RecyclerAdapter<CommunityNotiEntity.ListBean> noticeAdapter;
    /**
     * Its view is the adapter's empty view, and the loaders switch it between the no-content
     * message and a connection error.
     */
    private ErrorStateView emptyView;
    private boolean selected;

    /**
     * The number of the last page requested, counted from 1.
     */
    private int pageNumber = 1;

    public static DravoLixFragmentServiceThreeDetailTwo newInstance(String title, int type) {
        DravoLixFragmentServiceThreeDetailTwo fragment = new DravoLixFragmentServiceThreeDetailTwo();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_commun_s1_detail1;
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroy, so refreshView receives "upCid" events.
        EventBusHelper.register(this);

        noticeAdapter = new RecyclerAdapter<>(new DravoLixDetailAdapter());
        emptyView = new ErrorStateView(getActivity());
        noticeAdapter.setEmptyView(emptyView.getOrCreateView());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(noticeAdapter);
    }

    @Override
    public void setupViews() {
        loadNoticePage(0);
    }

    @Override
    public void loadData() {

        // Uses noticeAdapter, so initView must already have run. A tapped notice opens
        // NewsDetailActivity with flag 6 and its getContext() text as share content, with no share
        // image.
        noticeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                CommunityNotiEntity.ListBean listBean = noticeAdapter.getItems().get(position);
                intent.putExtra("newsId", listBean.getId());
                intent.putExtra("title", listBean.getTitle());
                intent.putExtra("flag", 6);
                intent.putExtra("shareContent", listBean.getContext());
                startActivity(intent);
            }
        });

        // Load-more fires only on an explicit pull-up.
        smartRefreshLayout.setEnableAutoLoadMore(false);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNoticePage(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNoticePage(0);
            }
        });
    }

    /**
     * 加载公告
     *
     * @param action 0 为刷新第一页，否则加载下一页
     */
    private void loadNoticePage(final int action) {
        Map<String, String> params = new ArrayMap<>();
        params.put("communityId", UserSession.getUserIdOrZero());
        // The counter moves before the request: refresh sets it to 1, and load-more takes it, for
        // example, from 1 to 2. It is sent with a pageSize of 10.
        if (action == 0) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        params.put("page", pageNumber + "");
        params.put("pageSize", 10 + "");
        // The callback is given true only when this request is for page 1. action is final because
        // the callback reads it.
        ApiRequest.postForm(getActivity(), "/communityPolicy/govNoticeList", params, new OnceEntityCallback<BaseEntity<CommunityNotiEntity>>(pageNumber == 1) {
            @Override
            public void onResult(BaseEntity<CommunityNotiEntity> entity, Call call, Response response) {
                // Null data keeps the current rows, but the empty message is still set and the
                // refresh still ends.
                if (entity.data != null) {
                    if (action == 0) {
                        noticeAdapter.getDataObserver().replaceData(entity.data.getList());
                    } else {
                        noticeAdapter.getDataObserver().addData(entity.data.getList());
                    }
                }
                // Set after each successful response, whether or not rows came back.
                emptyView.showMessage("暂时还没有发布哦~", R.drawable.empty_no_search);
                stopRefreshing();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // A failed load-more undoes its increment, so the counter again names the last
                // page that loaded and the next pull retries the same page.
                if (action != 0) {
                    pageNumber--;
                }
                stopRefreshing();
                emptyView.showConnectionError();
            }
        });

    }

    /**
     * Ends both animations, because either gesture may have started the request. The null check
     * covers a response that arrives while the bound field is null.
     */
    private void stopRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread. An "upCid" event reloads page one of the notice list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(EventMessage message) {
        //刷新类型
        if ("upCid".equals(message.getName())) {
            loadNoticePage(0);
        }
    }
}
