/*
 * Shows a community goods list that is fetched ten items per page from
 * "/communityGoods/listByPage", with pull-to-refresh and pull-up load-more. initView builds the
 * RecyclerView, the adapter and the empty view, and registers for bus events. setupViews starts
 * the first load, and loadData wires up item clicks and the refresh listeners. Every load goes
 * through loadGoods, which owns the page counter and picks a single-column list for an empty first
 * page or a two-column grid otherwise. An "upCid" event reloads from page one, and onDestroyView
 * undoes the registration made in initView.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;
import com.zalvofen.smartcommunity.bean.dravolix.ShopGoodsEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.adapter.GoodsServiceItemAdapter;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.GoodsDetailActivity;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.ScreenUtils;
import app.util.UserSession;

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

public class DravoLixDetailFragment extends BaseFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;


    /**
     * Wraps GoodsServiceItemAdapter. Its item list is what clicks index into, what a refresh
     * replaces and what a load-more extends.
     */
    private RecyclerAdapter<GoodsEntity> adapter;
    private ErrorStateView emptyHelper;
    /**
     * 1-based number of the last page requested. A refresh sets it to 1 and each load-more raises
     * it by one.
     */
    private int page;
    /**
     * Starts true to match the LinearLayoutManager installed in initView, so loadGoods replaces
     * the layout manager only when the wanted shape differs from the current one.
     */
    private boolean isLinearLayout = true;

    /**
     * Title and type travel in the fragment arguments rather than constructor parameters, so they
     * stay attached to the fragment instance.
     */
    public static DravoLixDetailFragment newInstance(String title, int type) {
        DravoLixDetailFragment f = new DravoLixDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_commun_s1_detail1;
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroyView, so "upCid" events stop arriving once the
        // view is gone.
        EventBusHelper.register(this);

        recyclerView = (RecyclerView)view.findViewById(R.id.fragment_love_commun_detail_lv);
        refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.fragment_love_commun_detail_frame);
        adapter = new RecyclerAdapter<>(new GoodsServiceItemAdapter());
        emptyHelper = new ErrorStateView(getActivity());
        // ErrorStateView supplies the empty view. loadGoods later sets its message and icon for a
        // result or a connection error.
        adapter.setEmptyView(emptyHelper.getOrCreateView());
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        // Starts as a single column; the first non-empty result swaps in a two-column grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dp2px(getActivity(), 6.0F), false));
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void setupViews() {
        // Mode 0 loads a fresh first page that replaces the list.
        loadGoods(0);

    }

    @Override
    public void loadData() {

            // Uses adapter and refreshLayout, so initView must already have run.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ItemViewHolder holder, int position) {
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    // position indexes the adapter's current items, so the tapped row's id and its
                    // whole entity go to the detail screen together.
                    intent.putExtra("goodsid", adapter.getItems().get(position).getGoodsId());
                    intent.putExtra("goods", (Serializable) adapter.getItems().get(position));
                    startActivity(intent);
                }
            });
            // Load-more runs only when the user pulls up, not automatically at the end of the
            // list.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    loadGoods(1);
                }

                @Override
                public void onRefresh(RefreshLayout layout) {
                    loadGoods(0);
                }
            });
    }


    /**
     * Mode 0 loads page 1 and replaces the list; any other mode loads the next page and appends to
     * it. For example, after a refresh page is 1 and two load-mores request pages 2 and 3. If page
     * 3 fails, the error handler steps page back to 2, so the next pull asks for 3 again.
     */
    private void loadGoods(final int mode) {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("communityId", UserSession.getUserIdOrZero());
        // page changes before the request is sent; a failed load-more moves it back.
        if (mode == 0) {
            page = 1;
        } else {
            page++;
        }
        // Page number and page size are both sent as strings.
        params.put("page", "" + page);
        params.put("pageSize", "" + 10);
        // page has already been updated above, so the flag given to the callback is true only for
        // a first-page request.
        ApiRequest.postForm(getActivity(), "/communityGoods/listByPage", params, new OnceEntityCallback<BaseEntity<ShopGoodsEntity>>(page == 1) {
            @Override
            public void onResult(BaseEntity<ShopGoodsEntity> entity, Call call, Response response) {
                // With no data the list stays unchanged, but the indicators are still finished
                // below.
                if (entity.data != null) {
                    List<GoodsEntity> list = entity.data.getList();
                    // Only a first page can count as empty. Page 1 with 0 items gives true; page 3
                    // with 0 items gives false, so the grid stays and nothing is appended.
                    boolean showEmpty = (page == 1 && (list == null || list.size() == 0));
                    // an empty first page is shown in a single column, otherwise as a two-column grid
                    if (showEmpty && !isLinearLayout) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                                LinearLayoutManager.VERTICAL, false));
                        isLinearLayout = true;
                    } else if (!showEmpty && isLinearLayout) {
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        isLinearLayout = false;
                    }
                    if (mode == 0) {
                        adapter.getDataObserver().replaceItems(list);
                    } else {
                        adapter.getDataObserver().addItems(list);
                    }
                }
                // Sets the empty view's text and icon after every successful response.
                emptyHelper.showMessage("暂时还没有商品哦~", R.drawable.empty_no_release);
                finishRefreshing();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Only a load-more moved page forward, and the page > 1 check keeps it from
                // dropping below 1.
                if (mode != 0 && page > 1) {
                    page--;
                }
                finishRefreshing();
                // Switches the empty view to its connection-error state.
                emptyHelper.showConnectionError();
            }
        });
    }


    /**
     * Ends both indicators because the caller does not know which one started the load. The null
     * check covers calls made before initView assigned refreshLayout.
     */
    private void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }
    /**
     * Delivered on the main thread. An event named "upCid" reloads page one and replaces the list;
     * events with any other name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(EventMessage event) {
        if ("upCid".equals(event.getName())) {
            loadGoods(0);

        }
    }
}
