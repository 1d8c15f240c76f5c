/*
 * Shows one tab of community addresses, picked by the integer "tag" argument: 0 loads approved
 * entries, 1 pending ones, and any other value invalid ones. initView registers for events, sets
 * up the list and wraps CommunityAddressAdapter with an empty-state view; setupViews sends the
 * first request and loadData wires item clicks to the detail screen. Each successful response
 * replaces the adapter data and sets the empty message, and each failure shows a connection error
 * instead. Adapter callbacks and "houseApply" events re-run the same request, so the event
 * registration in initView is paired with unregistering in onDestroyView.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.communtity.CommunityProvEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter.CommunityAddressAdapter;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressDetailActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;

import app.callback.OnceEntityCallback;

import app.util.RecyclerViewUtil;

import app.dialog.ErrorStateView;

import app.http.ParamMap;

import app.net.ApiRequest;

import recycler.RecyclerAdapter;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.event.EventBusHelper;
import app.event.EventMessage;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * 小区地址列表
 */
public class CommunityAddressListFragment extends BaseFragment implements CommunityAddressAdapter.OnAddressActionListener {
    @BindView(R.id.addressfragmetn_address_rv)
    RecyclerView recyclerView;//recyclerView列表
    @BindView(R.id.address_list_view_frame)
    SmartRefreshLayout smartRefreshLayout;//刷新View

    private RecyclerAdapter<CommunityProvEntity.CommunityEntity> adapter;
    private ErrorStateView emptyView;//多状态提示View

    /**
     * The tag is read back from the arguments in initView and requestCommunityList, so the
     * fragment is meant to be created through this factory; without arguments getArguments()
     * returns null there.
     */
    public static CommunityAddressListFragment newInstance(String title, int tag) {//传入对应状态码
        CommunityAddressListFragment communityAddressListFragment = new CommunityAddressListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("tag", tag);
        communityAddressListFragment.setArguments(bundle);
        return communityAddressListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_list;
    }

    @Override
    public void initView(View v) {
        EventBusHelper.register(this);

        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());

        emptyView = new ErrorStateView(getActivity());
        // The same tag goes to the row adapter so rows match the status being requested, and the
        // fragment is passed as the listener that receives onDefaultChanged and onItemRemoved.
        adapter = new RecyclerAdapter<>(new CommunityAddressAdapter(getArguments().getInt("tag"), this));//适配器增加多状态View
        adapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupViews() {//加载列表
        requestCommunityList();
    }

    @Override
    public void loadData() {
        // With load-more turned off, the listener below has no effect unless load-more is enabled
        // again; when it does run it reloads the whole list rather than a next page.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestCommunityList();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {//监听item点击事件
            @Override
            public void onItemClick(ItemViewHolder itemViewHolder, int position) {
                Intent intent = new Intent(getActivity(), CommunityAddressDetailActivity.class);//跳转到地址详情
                // The entity is looked up by the holder's current position at click time and sent
                // as a Serializable extra, so the cast throws if CommunityEntity is not
                // Serializable.
                intent.putExtra("communityProvEntity", (Serializable) adapter.getItems().get(itemViewHolder.getPosition()));
                startActivity(intent);
            }
        });
    }

    /**
     * 请求数据
     *
     *      小区列表
     */
    private void requestCommunityList() {
        String url = "";
        // Example: tag 1 posts to listProving, while tag 5 or -1 falls through to the default
        // listInvalid.
        switch (getArguments().getInt("tag")) {
            case 0:
                url = "/communityManage/listProved";
                break;
            case 1:
                url = "/communityManage/listProving";
                break;
            default:
                url = "/communityManage/listInvalid";
        }
        ApiRequest.postForm(getActivity(), url, new ParamMap(), new OnceEntityCallback<BaseEntity<CommunityProvEntity>>() {
            @Override
            public void onResult(BaseEntity<CommunityProvEntity> data, Call call, Response response) {
                // When the body has no data, the previous items stay in the adapter.
                if (data.data != null) {
                    adapter.getDataObserver().setData(data.data.getList());//添加数据到适配器
                }
                String content = "";
                switch (getArguments().getInt("tag")) {
                    case 0:
                        content = "还没有已审核的小区哦~";
                        break;
                    case 1:
                        content = "还没有审核中的小区哦~";
                        break;
                    default:
                        content = "还没有失效的小区哦~";
                }
                // The message is set on every successful response whatever the item count, so it
                // is ready when the list is empty.
                emptyView.showMessage(content, R.drawable.empty_no_search_home);
                // Both the success and error paths stop the refresh and load-more indicators.
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception exception) {
                super.handleError(call, response, exception);
                finishRefresh();
                emptyView.showConnectionError();//多状态提示View-网络异常布局
            }
        });
    }

    /**
     * 关闭下拉刷新和上拉加载
     */
    private void finishRefresh() {
        // The unbinder sets this field to null, so a response arriving after the views were
        // unbound skips the indicators.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    //设置默认地址后改变适配器中的状态
    @Override
    public void onDefaultChanged(int position) {
        // Exactly one entry ends with whetherDefault 1: all are cleared, then the chosen one is
        // set. For example, choosing position 2 of four rows leaves 0,0,1,0.
        for (CommunityProvEntity.CommunityEntity entity : adapter.getItems()) {
            entity.setWhetherDefault(0);
        }
        adapter.getItems().get(position).setWhetherDefault(1);
        adapter.notifyDataSetChanged();
    }

    //移除条目后更新适配器并重新请求列表
    @Override
    public void onItemRemoved(int position) {
        // The row is removed locally so the removal animates at once, then the list is requested
        // again to match the server.
        adapter.getItems().remove(position);
        adapter.notifyItemRemoved(position);
        requestCommunityList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the register call in initView so a destroyed view stops receiving events.
        EventBusHelper.unregister(this);
    }

    /**
     * 通知所有tab请求列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void houseApply(EventMessage msg) {
        // Any EventMessage named "houseApply" reloads this tab; delivery is on the main thread, so
        // the adapter is updated on the UI thread.
        if ("houseApply".equals(msg.getName()) && "houseApply".equals(msg.getName())) {
            requestCommunityList();
        }
    }
}
