/*
 * Shows a paged list of community suppliers loaded from "/communitySupplier/listByPage" and opens
 * MerchantDetailActivity for the tapped one. The page counter is the shared state here:
 * requestList resets it for a refresh and advances it for load-more, and the error path moves it
 * back. Pull-to-refresh, load-more and an "upCid" EventBus message all go through requestList.
 * That method needs the adapter and empty view that initView creates. The bus registration made in
 * initView is undone in onDestroy.
 */
package com.zalvofen.smartcommunity.ui.main.shop.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import butterknife.BindView;

import app.callback.OnceEntityCallback;

import android.support.v7.widget.DefaultItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.dravolix.WuyeAndOtherServiceEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.MerchantDetailActivity;

import app.dialog.ErrorStateView;

import app.event.EventBusHelper;
import app.event.EventMessage;

import java.util.Map;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import service.WuyeServiceItemAdapter;

import app.util.UserSession;

import recycler.RecyclerAdapter;

/**
 * 爱生活的二级详情一，本质上就是复用商家信息。
 */

public class DravoLixFragmentServiceTwoDetailOne extends BaseFragment {

    /**
     * Filled and cleared by DravoLixFragmentServiceTwoDetailOneUnbinder, which is why
     * finishRefreshing checks it for null.
     */
    @BindView(R.id.fragment_love_commun_detail_frame)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_love_commun_detail_lv)
    RecyclerView recyclerView;
    private RecyclerAdapter<WuyeAndOtherServiceEntity.ListBean> adapter;

    private ErrorStateView emptyView;

    /**
     * One-based number of the last requested page, sent as the "page" form parameter.
     */
    private int page;

    /**
     * Puts title and type into the arguments bundle, so they are kept when the system recreates
     * the fragment.
     */
    public static DravoLixFragmentServiceTwoDetailOne newInstance(String title, int type) {
        DravoLixFragmentServiceTwoDetailOne fragment = new DravoLixFragmentServiceTwoDetailOne();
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
        // Lets refreshView receive events; onDestroy undoes this registration.
        EventBusHelper.register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        adapter = new RecyclerAdapter<>(new WuyeServiceItemAdapter());
        emptyView = new ErrorStateView(getActivity());
        // The error-state view is handed to the adapter as its empty view; its text and image are
        // set later by showMessage or showConnectionError.
        adapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupViews() {
        requestList(0);
    }

    @Override
    public void loadData() {
        // The next page is fetched only when the user pulls up, not automatically on reaching the
        // end of the list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestList(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestList(0);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder itemViewHolder, int position) {
                Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
                // The position indexes adapter.getData(), the list that requestList fills with
                // setItems or addItems.
                intent.putExtra("supplierId", adapter.getData().get(position).getSupplierId());
                intent.putExtra("supplierName", adapter.getData().get(position).getName());
                startActivity(intent);
            }
        });
    }

    /**
     * A loadType of 0 restarts at page 1 and replaces the items; any other value requests the next
     * page and appends. For example, after two load-mores page is 3, and a refresh sets it back to
     * 1.
     */
    private void requestList(final int loadType) {
        Map<String, String> paramsMap = new ArrayMap<>();
        if (loadType == 0) page = 1;
        else page++;
        paramsMap.put("page", page + "");
        paramsMap.put("pageSize", "10");
        paramsMap.put("communityId", UserSession.getUserIdOrZero());

        ApiRequest.postForm(getActivity(), "/communitySupplier/listByPage", paramsMap,
                new OnceEntityCallback<BaseEntity<WuyeAndOtherServiceEntity>>(page == 1) {
                    @Override
                    public void onResult(BaseEntity<WuyeAndOtherServiceEntity> entity, Call call, Response response) {
                        // When data is null the items are left as they were, but the empty message
                        // is still set and the spinners still stop.
                        if (entity.data != null) {
                            if (loadType == 0) adapter.getDataObserver().setItems(entity.data.getList());
                            else adapter.getDataObserver().addItems(entity.data.getList());
                        }

                        // Set after every successful response, whether or not any items arrived.
                        emptyView.showMessage("暂时还没有服务商哦~", R.drawable.empty_no_release);
                        finishRefreshing();

                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        // Moving back after a failed load-more makes the next pull retry the same
                        // page; for example, a failed request for page 4 leaves page at 3. A
                        // failed refresh keeps page at 1.
                        if (loadType != 0) page--;
                        finishRefreshing();
                        emptyView.showConnectionError();
                    }
                });

    }


    /**
     * Both calls are made because either a refresh or a load-more may be running. The null check
     * covers a response that arrives after unbind has cleared the field.
     */
    private void finishRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(EventMessage event) {
        // Only the "upCid" event reloads the list from page 1; all other names are ignored. The
        // handler runs on the main thread, so it may touch the adapter directly.
        if ("upCid".equals(event.getName())) {
            requestList(0);
        }
    }
}
