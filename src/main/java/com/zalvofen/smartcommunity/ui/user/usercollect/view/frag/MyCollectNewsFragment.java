/*
 * Lists favourited news ten at a time in one vertical column, with pull-to-refresh, a manual
 * load-more gesture, tap to open the news detail screen, and long press to cancel a favourite
 * after confirmation. loadData finds the views, builds the adapter and empty view, attaches the
 * listeners and requests page 1. Each list request posts type 1 to the favourites list endpoint. A
 * refresh replaces the adapter's items and a load-more appends them, with page kept in step. An
 * event bus message named upNewsCollect reloads from page 1, and the bus registration made during
 * setup is dropped in onDestroyView.
 */
package com.zalvofen.smartcommunity.ui.user.usercollect.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.MyCollectNewsEntity;
import com.zalvofen.smartcommunity.ui.base.LazyLoadFragment;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.NewsDetailActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

import app.callback.OnceEntityCallback;

import news.CollectNewsItemAdapter;

import app.dialog.DialogHelper;
import app.dialog.ErrorStateView;

import app.event.EventBusHelper;
import app.event.EventMessage;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.net.ApiRequest;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 社区新闻收藏
 */

public class MyCollectNewsFragment extends LazyLoadFragment {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private RecyclerAdapter<MyCollectNewsEntity.ListBean> adapter;
    private ErrorStateView emptyView;
    /**
     * Number of the last page requested, starting at 1. A refresh resets it to 1 and each
     * load-more adds one before the request goes out and takes it back if the request fails.
     */
    private int page = 1;

    public static MyCollectNewsFragment newInstance(String title, int flag) {
        MyCollectNewsFragment frag = new MyCollectNewsFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putInt("type", flag);
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycollect_one;
    }

    /**
     * Views are found first because dispatchVisibility uses recyclerView, and setListeners uses
     * refreshLayout and the adapter built in dispatchVisibility.
     */
    @Override
    protected void loadData() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.activity_my_collect_frame);
        recyclerView = (RecyclerView) findView(R.id.activity_my_collect_rv);
        dispatchVisibility();
        setListeners();
        loadFirstPage();
    }

    /**
     * Unlike the goods list, this one stays in a single vertical column and uses the default item
     * animator for insertions and removals.
     */
    public void dispatchVisibility() {
        EventBusHelper.register(this);
        adapter = new RecyclerAdapter<>(new CollectNewsItemAdapter());
        emptyView = new ErrorStateView(getActivity());
        adapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    public void loadFirstPage() {
        loadPage(0);
    }

    /**
     * loadMode 0 resets page to 1 and replaces the items; any other value advances page and
     * appends. A load-more always brings page to at least 2, so the page == 1 flag given to the
     * callback is true only for a refresh.
     */
    private void loadPage(final int loadMode) {
        Map map = new ArrayMap<>();
        map.put("type", "1");
        if (loadMode == 0) {
            page = 1;
        } else {
            page++;
        }
        map.put("page", page + "");
        map.put("pageSize", "10");
        ApiRequest.postForm(getActivity(), "/userFavorites/favoritesList", map, new OnceEntityCallback<BaseEntity<MyCollectNewsEntity>>(page == 1) {
            @Override
            public void onResult(BaseEntity<MyCollectNewsEntity> entity, Call call, Response response) {
                // With null data the items are left as they are, but the message and indicators
                // below are still updated.
                if (entity.data != null) {
                    if (loadMode == 0) {
                        adapter.getDataObserver().replaceAll(entity.data.getList());
                    } else {
                        adapter.getDataObserver().addAll(entity.data.getList());
                    }
                }
                // Set after every successful response, so a later success replaces any connection
                // error text left by an earlier failure.
                emptyView.showMessage("还没有添加收藏哦~", R.drawable.empty_no_collection);
                finishRefreshing();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // for example, a failed request for page 2 leaves page at 1.
                if (loadMode != 0) {
                    page--;
                }
                emptyView.showConnectionError();
                finishRefreshing();
            }
        });
    }

    /**
     * Stops both indicators because refresh and load-more share these callbacks.
     */
    private void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * With auto load-more off, the next page is fetched only when the user performs the load-more
     * gesture.
     */
    public void setListeners() {
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPage(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPage(1);
            }
        });

        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                MyCollectNewsEntity.ListBean entity = adapter.getItems().get(position);
                intent.putExtra("newsId", entity.getNewsId());
                intent.putExtra("title", entity.getTitle());
                // modelType 5 sends flag 4 to the detail screen and every other model type sends
                // flag 2; content and cover go along as share extras.
                intent.putExtra("flag", entity.getModelType() == 5 ? 4 : 2);
                intent.putExtra("shareContent", entity.getContent());
                intent.putExtra("shareImage", entity.getCover());
                startActivity(intent);
            }
        });

        adapter.setItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(ItemViewHolder holder, final int position) {
                new DialogHelper().showConfirmDialog(getActivity(), "取消收藏?", position, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(final int index) {
                        Map<Object, Object> map = new ArrayMap<>();
                        // The item is captured, not its position, since rows may shift before the
                        // cancel response; onResult removes it at its current indexOf row and does
                        // nothing if it is gone.
                        final MyCollectNewsEntity.ListBean item = adapter.getItems().get(index);
                        map.put("modelId", item.getNewsId());
                        ApiRequest.postForm(getActivity(), "/userFavorites/cancel", map, new OnceEntityCallback<BaseEntity<EmptyEntity>>(){
                            @Override
                            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                                // No layout switch is needed here because this list never leaves
                                // its single vertical column.
                                int row = adapter.getItems().indexOf(item);
                                if (row >= 0) {
                                    adapter.getItems().remove(row);
                                    adapter.notifyItemRemoved(row);
                                }
                            }
                            @Override
                            public void handleError(Call call, Response response, Exception e) {
                                super.handleError(call, response, e);
                                showToast("取消失败,请重试");
                            }
                        });
                    }
                }).show();
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }

    /**
     * Delivered on the main thread; only the upNewsCollect name triggers a reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(EventMessage msg) {
        if ("upNewsCollect".equals(msg.getName())) {
            loadPage(0);
        }
    }
}
