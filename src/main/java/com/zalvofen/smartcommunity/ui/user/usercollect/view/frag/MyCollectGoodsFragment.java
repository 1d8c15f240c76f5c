/*
 * Lists favourited goods ten at a time, with pull-to-refresh, a manual load-more gesture, tap to
 * open a goods detail screen, and long press to cancel a favourite after a confirm dialog.
 * loadData finds the views, builds the adapter and empty view, attaches the listeners and requests
 * page 1. Each list request posts type 2 to the favourites list endpoint. The response either
 * replaces or appends the adapter's items, and the list switches between one column and a
 * two-column grid depending on whether the first page came back empty. An event bus message named
 * upGoodsCollect also reloads from page 1.
 */
package com.zalvofen.smartcommunity.ui.user.usercollect.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;
import com.zalvofen.smartcommunity.bean.manager.MyCollectGoodsEntity;
import com.zalvofen.smartcommunity.ui.base.LazyLoadFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.adapter.GoodsServiceItemAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsDetailActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.callback.OnceEntityCallback;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import app.dialog.DialogHelper;
import app.dialog.ErrorStateView;

import app.event.EventBusHelper;
import app.event.EventMessage;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.net.ApiRequest;

import recycler.RecyclerAdapter;

import app.util.ScreenUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 社区商品收藏
 */

public class MyCollectGoodsFragment extends LazyLoadFragment {

    /**
     * Pull-to-refresh container found by id in loadData; its refresh and load-more gestures drive
     * loadPage.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private boolean loaded;
    private RecyclerAdapter<GoodsEntity> adapter;
    private ErrorStateView emptyView;
    /**
     * Last page requested, starting at 1. A refresh resets it to 1, and a load-more raises it
     * before sending and lowers it again on failure, so a failed request for page 3 leaves it at
     * 2.
     */
    private int page = 1;
    /**
     * Tracks whether the list currently uses the one-column LinearLayoutManager, so the list
     * callback replaces the manager only when the wanted layout differs from the current one.
     */
    private boolean isLinearLayout = true;

    public static MyCollectGoodsFragment newInstance(String title, int flag) {
        MyCollectGoodsFragment frag = new MyCollectGoodsFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putInt("type", flag);
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycollect_two;
    }

    /**
     * Order matters: dispatchVisibility needs recyclerView, and setListeners needs both
     * refreshLayout and the adapter that dispatchVisibility creates, so the first request comes
     * last.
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
     * Starts in a vertical linear layout to match isLinearLayout's initial true. The two-span
     * spacing decoration of 6 dp, converted to pixels, is added once and stays through later
     * layout switches.
     */
    public void dispatchVisibility() {
        EventBusHelper.register(this);
        adapter = new RecyclerAdapter<>(new GoodsServiceItemAdapter());
        emptyView = new ErrorStateView(getActivity());
        adapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dp2px(getActivity(), 6.0F), false));
        recyclerView.setAdapter(adapter);
    }

    public void loadFirstPage() {
        loadPage(0);
    }

    /**
     * loadMode 0 means refresh and any other value means load-more. The callback gets page == 1,
     * which is true for a refresh and false for any load-more, because a load-more always brings
     * page to at least 2.
     */
    private void loadPage(final int loadMode) {
        Map map = new ArrayMap<>();
        map.put("type", "2");
        if (loadMode == 0) {
            page = 1;
        } else {
            page++;
        }
        map.put("page", page + "");
        map.put("pageSize", "10");
        ApiRequest.postForm(getActivity(), "/userFavorites/favoritesList", map, new OnceEntityCallback<BaseEntity<MyCollectGoodsEntity>>(page == 1) {
            @Override
            public void onResult(BaseEntity<MyCollectGoodsEntity> entity, Call call, Response response) {
                // With null data the items stay as they are, but the message and indicators below
                // are still updated.
                if (entity.data != null) {
                    List<GoodsEntity> list = entity.data.getList();
                    // Empty means a first page with a null or zero-size list. Example: a refresh
                    // returning 0 items while in grid mode switches back to one vertical column,
                    // while a refresh returning 4 items, or any later page, while still linear
                    // switches to a 2-column grid.
                    boolean isEmpty = page == 1 && (list==null || list.size() == 0);
                    if (isEmpty && !isLinearLayout){
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        isLinearLayout = true;
                    } else if (!isEmpty && isLinearLayout){
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        isLinearLayout = false;
                    }
                    if (loadMode == 0) {
                        adapter.getDataObserver().replaceAll(list);
                    } else {
                        adapter.getDataObserver().addAll(list);
                    }
                }
                // The no-favourites message is set after every successful response, replacing any
                // connection error text left by an earlier failure.
                emptyView.showMessage("您还没有收藏商品哦~", R.drawable.empty_no_collection);
                finishRefreshing();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Only a load-more undoes its increment; a refresh already left page at 1.
                if (loadMode != 0) {
                    page--;
                }
                emptyView.showConnectionError();
                finishRefreshing();
            }
        });
    }

    /**
     * Refresh and load-more share the same callbacks, so both indicators are stopped whichever one
     * is running.
     */
    private void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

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
                // The whole entity travels as a Serializable extra along with its id, so
                // GoodsEntity must implement Serializable or the cast throws at run time.
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsid", adapter.getItems().get(position).getGoodsId());
                intent.putExtra("goods", (Serializable) adapter.getItems().get(position));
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
                        // The item is captured by reference because the list can change before the
                        // cancel response arrives; onResult looks up its current row with indexOf
                        // and skips removal when it is gone (-1).
                        final GoodsEntity item = adapter.getItems().get(index);
                        map.put("modelId", item.getGoodsId());
                        ApiRequest.postForm(getActivity(), "/userFavorites/cancel", map, new OnceEntityCallback<BaseEntity<EmptyEntity>>(){
                            @Override
                            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                                int row = adapter.getItems().indexOf(item);
                                if (row >= 0) {
                                    adapter.getItems().remove(row);
                                    adapter.notifyItemRemoved(row);
                                }
                                // Once the last item is removed, the list returns to one vertical
                                // column and the flag is set to match, so the next list response
                                // compares against the real layout.
                                if (adapter.getItems().size()==0){
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                    isLinearLayout = true;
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
     * Delivered on the main thread; only the upGoodsCollect name triggers a reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(EventMessage msg) {
        if ("upGoodsCollect".equals(msg.getName())) {
            loadPage(0);
        }
    }
}
