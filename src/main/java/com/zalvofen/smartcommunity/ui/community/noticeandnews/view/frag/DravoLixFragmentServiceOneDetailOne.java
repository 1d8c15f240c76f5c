/*
 * Shows one scrolling list on the community notice-and-news screen, and the "type" argument
 * decides which one. With type 1 it shows notices from /communityNews/noticeList, and with type 2
 * it shows news from /communityNews/getSingleNewsList. Type 0 builds no adapter and turns off
 * pull-to-refresh and load-more. initView picks the adapter and click handler; setupViews and the
 * "upCid" event both reload page one through reloadList; the listener set in loadData drives
 * refresh and load-more. Each loader keeps its own page counter. It replaces the list on refresh,
 * appends on load-more, and on failure steps the counter back so the same page is requested again.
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
import com.zalvofen.smartcommunity.bean.homebean.HomeInformationEntity;
import com.zalvofen.smartcommunity.bean.dravolix.CommunityNewsEntity;
import com.zalvofen.smartcommunity.bean.dravolix.CommunityNotiEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.adapter.HomeNewsMultiTypeAdapter;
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
 * Description:爱心社区公告新闻
 */
public class DravoLixFragmentServiceOneDetailOne extends BaseFragment {

    @BindView(R.id.fragment_love_commun_detail_lv)
    RecyclerView recycleView;
    @BindView(R.id.fragment_love_commun_detail_frame)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * A single ErrorStateView whose view becomes the empty view of whichever adapter is built. The
     * loaders switch its content between the no-content message and a connection error.
     */
    private ErrorStateView emptyView;

    /**
     * Only one of these two adapters is created, chosen by type: newsAdapter for 2 and
     * noticeAdapter for 1. The other one stays null.
     */
    private RecyclerAdapter<HomeInformationEntity> newsAdapter;
    private RecyclerAdapter<CommunityNotiEntity.ListBean> noticeAdapter;

    /**
     * Read from the arguments in initView and again in reloadList. The refresh listener reads this
     * field to choose between the notice loader and the news loader.
     */
    private int type;

    /**
     * The last page requested for each list, counted from 1. Refresh sets it to 1 and load-more
     * raises it by one, both before the request is sent.
     */
    private int newsPage = 1;
    private int noticePage = 1;

    public static DravoLixFragmentServiceOneDetailOne newInstance(String title, int type) {
        DravoLixFragmentServiceOneDetailOne fragment = new DravoLixFragmentServiceOneDetailOne();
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
        // Paired with the unregister in onDestroy, so refreshView receives "upCid" events from
        // here until the fragment is destroyed.
        EventBusHelper.register(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        emptyView = new ErrorStateView(getActivity());
        recycleView.setItemAnimator(new DefaultItemAnimator());
        // getArguments() must not be null here, so the fragment has to be built through
        // newInstance or given a bundle that holds "type".
        type = getArguments().getInt("type");
        // Type 0 gets no adapter, and reloadList loads nothing for it, so both gestures are
        // switched off.
        if (type == 0) {
            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.setEnableRefresh(false);
        }
        switch (type) {
            case 1:
                noticeAdapter = new RecyclerAdapter<>(new DravoLixDetailAdapter());
                recycleView.setAdapter(noticeAdapter);
                // Attaches the shared empty view. Its content is set by the loaders after each
                // request.
                noticeAdapter.setEmptyView(emptyView.getOrCreateView());
                noticeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ItemViewHolder holder, int position) {
                        // position indexes the adapter's current items. Notices are sent with flag
                        // 5 and no shareImage; the news branch below sends flag 2 together with
                        // the cover.
                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                        CommunityNotiEntity.ListBean listBean = noticeAdapter.getItems().get(position);
                        intent.putExtra("newsId",listBean.getId());
                        intent.putExtra("title",listBean.getTitle());
                        intent.putExtra("flag",5);
                        intent.putExtra("shareContent",listBean.getContext());
                        startActivity(intent);
                    }
                });
                break;
            case 2:
                newsAdapter = new RecyclerAdapter<>(new HomeNewsMultiTypeAdapter());
                recycleView.setAdapter(newsAdapter);
                newsAdapter.setEmptyView(emptyView.getOrCreateView());
                newsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ItemViewHolder holder, int position) {
                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                        HomeInformationEntity listBean = newsAdapter.getItems().get(position);
                        intent.putExtra("newsId",listBean.getId());
                        intent.putExtra("title",listBean.getTitle());
                        intent.putExtra("flag",2);
                        intent.putExtra("shareContent",listBean.getContent());
                        intent.putExtra("shareImage",listBean.getCover());
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public void setupViews() {
        // Loads page one of the list that type selects.
        reloadList();
    }

    /**
     * 按类型重新加载列表
     */
    private void reloadList() {

        // Re-reads type from the arguments. Any type other than 1 or 2 matches no case and loads
        // nothing.
        type = getArguments().getInt("type");

        switch (type) {
            case 1:
                loadNoticePage(0);
                break;
            case 2:
                loadNewsPage(0);
                break;
        }
    }


    /**
     * 加载新闻列表
     *
     * @param action 0 为刷新第一页，否则加载下一页
     */
    private void loadNewsPage(final int action) {
        Map<String, String> params = new ArrayMap<>();
        // The counter moves before the request: refresh sets it to 1, and load-more raises it, for
        // example from 2 to 3. The new value is sent as "page" with a fixed pageSize of 10.
        if (action == 0) {
            newsPage = 1;
        } else {
            newsPage++;
        }
        params.put("page", newsPage + "");
        params.put("pageSize", 10 + "");
        // The news list sends the user value as "cid", while the notice list sends the same value
        // as "communityId".
        params.put("cid", UserSession.getUserIdOrZero());
        // The callback is given true only when this request is for page 1. action is final because
        // the anonymous callback reads it.
        ApiRequest.postForm(getActivity(), "/communityNews/getSingleNewsList", params, new OnceEntityCallback<BaseEntity<CommunityNewsEntity>>(newsPage == 1) {
            @Override
            public void onResult(BaseEntity<CommunityNewsEntity> entity, Call call, Response response) {
                // A null data payload leaves the rows unchanged, but the refresh still ends and
                // the empty message is still set.
                if (entity.data != null) {
                    // Refresh replaces the whole list; load-more appends the new page after the
                    // existing rows.
                    if (action == 0) {
                        newsAdapter.getDataObserver().replaceData(entity.data.getList());
                    } else {
                        newsAdapter.getDataObserver().addData(entity.data.getList());
                    }
                }
                stopRefreshing();
                // Set after every successful response, whether or not any rows arrived.
                emptyView.showMessage("暂时还没有发布哦~", R.drawable.empty_no_search);
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // A failed load-more undoes its increment, so the next pull asks for the same
                // page. For example, page 3 becomes 4 for the request, the request fails, and the
                // counter goes back to 3. A failed refresh leaves the counter at 1.
                if (action != 0) {
                    newsPage--;
                }
                stopRefreshing();
                emptyView.showConnectionError();
            }
        });

    }

    /**
     * 加载公告
     *
     * @param action 0 为刷新第一页，否则加载下一页
     */
    private void loadNoticePage(final int action) {
        // Follows the same flow as loadNewsPage but with its own noticePage counter.
        Map<String, String> params = new ArrayMap<>();
        params.put("communityId", UserSession.getUserIdOrZero());
        if (action == 0) {
            noticePage = 1;
        } else {
            noticePage++;
        }
        params.put("page", noticePage + "");
        params.put("pageSize", 10 + "");
        // The callback is given true only for a page-1 request, which is the same rule as the news
        // loader.
        ApiRequest.postForm(getActivity(), "/communityNews/noticeList", params, new OnceEntityCallback<BaseEntity<CommunityNotiEntity>>(noticePage == 1) {
            @Override
            public void onResult(BaseEntity<CommunityNotiEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    if (action == 0) {
                        noticeAdapter.getDataObserver().replaceData(entity.data.getList());
                    } else {
                        noticeAdapter.getDataObserver().addData(entity.data.getList());
                    }
                }
                stopRefreshing();
                emptyView.showMessage("暂时还没有发布哦~", R.drawable.empty_no_search);
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Rolls back a failed load-more, so noticePage again names the last page that
                // loaded.
                if (action != 0) {
                    noticePage--;
                }
                stopRefreshing();
                emptyView.showConnectionError();
            }
        });
    }

    /**
     * Ends both the load-more and the refresh animations, because either gesture may have started
     * the request. The null check guards against the bound field being null when a response
     * arrives.
     */
    private void stopRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void loadData() {

        // Load-more runs only on an explicit pull-up, not automatically when the list reaches its
        // end.
        smartRefreshLayout.setEnableAutoLoadMore(false);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Any type other than 1 goes to the news loader. Type 0 never gets here, because
                // initView disabled both gestures.
                if (type == 1) {
                    loadNoticePage(1);
                } else {
                    loadNewsPage(1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type == 1) {
                    loadNoticePage(0);
                } else {
                    loadNewsPage(0);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the event bus registration made in initView.
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread, so the adapter is updated there. An "upCid" event reloads page one
     * of the current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(EventMessage message) {
        //刷新类型
        if ("upCid".equals(message.getName())) {
            reloadList();
        }
    }
}
