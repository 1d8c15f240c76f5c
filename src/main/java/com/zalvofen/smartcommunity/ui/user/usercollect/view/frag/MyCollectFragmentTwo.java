/*
 * Shows the user's collected goods as a paged list with pull-to-refresh and pull-up load-more. It
 * uses a one-column layout when there is nothing to show and a two-column grid once goods arrive.
 * initView installs the adapter, empty view, vertical layout and spacing decoration and subscribes
 * to the event bus. setupViews requests the first page, and loadData wires the refresh, load-more,
 * tap and long-press listeners. loadList manages the page counter and the layout choice tracked by
 * gridMode. A tap opens the goods detail screen, a confirmed long press cancels the collection and
 * removes the row, and an "upGoodsCollect" event reloads from page one.
 */
package com.zalvofen.smartcommunity.ui.user.usercollect.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;

import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.dialog.ErrorStateView;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.ScreenUtils;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;
import com.zalvofen.smartcommunity.bean.manager.MyCollectGoodsEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.adapter.GoodsServiceItemAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsDetailActivity;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * 我的收藏Tab--商品
 */

public class MyCollectFragmentTwo extends BaseFragment {
    @BindView(R.id.activity_my_collect_rv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_my_collect_frame)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Last page requested; it stays at 1 or above, because only load-more raises it and only a
     * failed load-more lowers it.
     */
    private int page = 1;
    private boolean loaded;
    private RecyclerAdapter<GoodsEntity> adapter;
    private ErrorStateView emptyView;
    /**
     * True while the one-column LinearLayoutManager is installed and false while the two-column
     * grid is. It starts true to match the manager set in initView, and each swap in loadList or
     * after a cancel updates it together with the layout manager.
     */
    private boolean gridMode = true;

    public MyCollectFragmentTwo() {
    }

    public static MyCollectFragmentTwo newInstance(String title, int type){
        MyCollectFragmentTwo myCollectFragmentTwo = new MyCollectFragmentTwo();
        Bundle arg = new Bundle();
        arg.putString("title", title);
        arg.putInt("type", type);
        myCollectFragmentTwo.setArguments(arg);
        return myCollectFragmentTwo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycollect_one;
    }

    @Override
    public void initView(View view) {
        EventBusHelper.register(this);
        adapter = new RecyclerAdapter<>(new GoodsServiceItemAdapter());
        emptyView = new ErrorStateView(getActivity());
        adapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The two-column spacing decoration is added once and stays through every layout manager
        // swap, including while the linear layout is shown.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dp2px(getActivity(), 6.0F), false));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupViews() {
        loadList(0);
    }

    /**
     * mode 0 reloads page 1 and replaces the list; other values fetch the next page and append it.
     * The request asks for type 2 in pages of 10.
     */
    private void loadList(final int mode) {
        Map<String, String> pm = new ArrayMap<>();
        pm.put("type", "2");
        if (mode == 0) {
            page = 1;
        } else {
            // Example: with page 1 loaded, a load-more asks for page 2; if that fails, handleError
            // restores page to 1.
            page++;
        }
        pm.put("page", page + "");
        pm.put("pageSize", "10");
        // The flag is true exactly for reloads, since load-more never leaves page at 1.
        ApiRequest.postForm(getActivity(), "/userFavorites/favoritesList", pm, new OnceEntityCallback<BaseEntity<MyCollectGoodsEntity>>((page == 1)) {
            @Override
            public void onResult(BaseEntity<MyCollectGoodsEntity> entity, Call call, Response response) {
                // When data is null the layout and list are left untouched, though the empty
                // message and the indicator stop still run.
                if (entity.data != null) {
                    List<GoodsEntity> list = entity.data.getList();
                    // Only an empty first page counts as empty; an empty later page keeps the
                    // current layout.
                    boolean emptyList = page == 1 && (list == null || list.size() == 0);
                    // Example: a first page of 4 goods while gridMode is true installs the grid
                    // and sets gridMode to false. A later refresh returning no goods switches back
                    // to one column and sets it to true. When the layout already matches, no new
                    // manager is created.
                    if (emptyList && !gridMode) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        gridMode = true;
                    } else if (!emptyList && gridMode) {
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        gridMode = false;
                    }

                    if (mode == 0) {
                        adapter.getDataObserver().replaceAll(list);
                    } else {
                        adapter.getDataObserver().addAll(list);
                    }
                }
                // Set after every success so it replaces a connection error left by an earlier
                // failure.
                emptyView.showMessage("您还没有收藏商品哦~", R.drawable.empty_no_collection);
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Only load-more advanced the counter, so only it is undone.
                if (mode != 0) {
                    page--;
                }
                emptyView.showConnectionError();
                finishRefresh();
            }
        });
    }


    /**
     * Ends both the refresh and the load-more indicators, because one helper serves both gestures;
     * it is skipped when the layout field is null.
     */
    private void finishRefresh() {
        if (this.smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData() {
        // Auto load-more is off, so page advances only when onLoadMore fires.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadList(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                MyCollectFragmentTwo.this.loadList(1);
            }
        });

        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder itemViewHolder, int i) {
                //点击item进入详情页
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsid", adapter.getItems().get(i).getGoodsId());
                // The whole item goes along as a Serializable extra, next to its id.
                intent.putExtra("goods", (Serializable) adapter.getItems().get(i));

                startActivity(intent);
            }
        });

        adapter.setItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(ItemViewHolder itemViewHolder, final int i) {
                DialogHelper dialogHelper = new DialogHelper();
                dialogHelper.showConfirmDialog(getActivity(), "", i,
                        new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm(final int index) {
                                Map<Object, Object> pm = new ArrayMap<>();
                                // Captured before the request so the same item can be located once
                                // the server answers.
                                final GoodsEntity item = adapter.getItems().get(index);
                                pm.put("modelId", item.getGoodsId());
                                ApiRequest.postForm(getActivity(), "/userFavorites/cancel", pm, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                                    @Override
                                    public void onResult(BaseEntity<EmptyEntity> result, Call call, Response response) {
                                        // Re-located with indexOf because the list may have been
                                        // refreshed in the meantime; a missing item removes
                                        // nothing.
                                        int row = adapter.getItems().indexOf(item);
                                        if (row >= 0) {
                                            adapter.getItems().remove(row);
                                            adapter.notifyItemRemoved(row);
                                        }
                                        // Removing the last goods returns the screen to the
                                        // one-column layout, matching what loadList does for an
                                        // empty first page.
                                        if(adapter.getItems().size()==0){
                                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                            gridMode = true;
                                        }
                                    }

                                    @Override
                                    public void handleError(Call call, Response response, Exception e) {
                                        super.handleError(call, response, e);
                                        showToast("");
                                    }
                                });
                            }
                        }).show();
                return true;
            }
        });
    }

    /**
     * Undoes the registration made in initView, so the bus stops delivering to this fragment once
     * its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread so the reload can update views; other event names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(EventMessage eventMessage) {
        String name = eventMessage.getName();
        if ("upGoodsCollect".equals(name)) {
            loadList(0);
        }
    }
}
