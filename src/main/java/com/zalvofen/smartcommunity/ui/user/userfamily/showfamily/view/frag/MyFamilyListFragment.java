/*
 * Gives the same paged family list as MyFamilyFragment, built on LazyLoadFragment. All setup
 * happens in loadData, which finds the views, registers on the bus, builds the adapter, attaches
 * listeners and requests page 1, in that order. requestPage and requestList share pageIndex in the
 * same way as the other fragment, but a failed load-more here steps it back only while it is above
 * 1. dispatchVisibility and the "upFamilyInfo" event both reload from page 1.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import android.support.v7.widget.DefaultItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.FamilyBaseBean;
import com.zalvofen.smartcommunity.bean.manager.MyFamilyClassifyEntity;
import com.zalvofen.smartcommunity.ui.base.LazyLoadFragment;
import com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view.MyFamilyDetailActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.Map;

import app.dialog.ErrorStateView;

import family.manage.FamilyManageAdapter;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import recycler.RecyclerAdapter;

import app.net.ApiRequest;
import app.callback.OnceEntityCallback;
import app.event.EventBusHelper;
import app.event.EventMessage;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFamilyListFragment extends LazyLoadFragment {

    /**
     * Assigned in loadData through findView rather than by a binder, so it stays null until
     * loadData has run.
     */
    RecyclerView recyclerView;
    private RecyclerAdapter<FamilyBaseBean> familyAdapter;
    SmartRefreshLayout smartRefreshLayout;
    private ErrorStateView emptyView;

    /**
     * Last page requested, counted from 1; reset on reload, advanced on load-more, and stepped
     * back when a load-more fails.
     */
    int pageIndex = 1;

    public static MyFamilyListFragment newInstance(String title, int c) {
        MyFamilyListFragment fragment = new MyFamilyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", c);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_list;
    }

    @Override
    protected void loadData() {
        // The casts fail if the layout holds views of other types at these ids.
        recyclerView = (RecyclerView) findView(R.id.fragment_family_lv);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.family_list_view_frame);

        // Registered here and unregistered in onDestroyView.
        EventBusHelper.register(this);
        familyAdapter = new RecyclerAdapter<>(new FamilyManageAdapter(getArguments().getInt("type")));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        emptyView = new ErrorStateView(getActivity());

        familyAdapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(familyAdapter);

        // setListeners needs familyAdapter, so it follows the adapter's creation. requestPage
        // comes last so the adapter and empty view it writes to already exist.
        setListeners();
        requestPage(0);
    }

    private void requestPage(int loadmode) {
        int type = getArguments().getInt("type");
        // Uses the support-library ArrayMap; requestList needs only a Map.
        Map<Object, Object> params = new android.support.v4.util.ArrayMap<>();
        // A loadmode of 0 resets to page 1, and any other value advances: after page 2, a
        // load-more sends "3".
        if (loadmode == 0) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        params.put("page", pageIndex + "");
        // Types 0, 1 and 2 send the server codes "2", "3" and "4"; any other type sends only the
        // page.
        switch (type) {
            case 0:
                params.put("type", "2");
                break;
            case 1:
                params.put("type", "3");
                break;
            case 2:
                params.put("type", "4");
                break;
            default:
                break;
        }
        requestList(params, loadmode);
    }

    /**
     * Drops any loaded pages and fetches page 1 again. It needs loadData to have run first,
     * because requestList uses familyAdapter and emptyView.
     */
    public void dispatchVisibility() {
        requestPage(0);
    }

    public void setListeners() {
        // Only types 0 and 1 open the detail screen, passing the tapped item under the key
        // "detial"; the cast requires the item to be Serializable.
        familyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder vh, int position) {
                int type = getArguments().getInt("type");
                switch (type) {
                    case 0:
                    case 1:
                        Intent mIntent = new Intent(getActivity(), MyFamilyDetailActivity.class);
                        mIntent.putExtra("detial", (Serializable) familyAdapter.getItems().get(position));
                        mIntent.putExtra("type", type);
                        startActivity(mIntent);
                        break;
                    default:
                        break;
                }
            }
        });
        // Load-more runs only on an explicit pull, not when the list reaches its end.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestPage(1);
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestPage(0);
            }
        });
    }

    private void requestList(Map<Object, Object> params, final int loadmode) {
        ApiRequest.postForm(getActivity(), "/communityHouseholder/myList", params, new OnceEntityCallback<BaseEntity<MyFamilyClassifyEntity>>() {
            @Override
            public void onResult(BaseEntity<MyFamilyClassifyEntity> entity, Call call, Response response) {
                // A null data keeps the current items; a reload replaces them, and a load-more
                // appends to them.
                if (entity.data != null) {
                    if (loadmode == 0) {
                        familyAdapter.getDataObserver().setItems(entity.data.getList());
                    } else {
                        familyAdapter.getDataObserver().addItems(entity.data.getList());
                    }
                }
                StringBuilder stringBuilder = new StringBuilder();
                switch (getArguments().getInt("type")) {
                    case 0:
                        stringBuilder.append("还没有添加家人呢~");
                        break;
                    case 1:
                        stringBuilder.append("还没有添加租客呢~");
                        break;
                    case 2:
                        stringBuilder.append("还没有相关申请呢~");
                        break;
                    default:
                        break;
                }
                // Sets the per-type empty-state message after every successful response; any other
                // type gets an empty string.
                emptyView.showMessage(stringBuilder.toString(), R.drawable.empty_no_search_family);
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception ex) {
                super.handleError(call, response, ex);
                // The pageIndex > 1 guard keeps the counter from ever dropping below 1. For
                // example, a failed load-more from 2 to 3 sets pageIndex back to 2, so the next
                // pull asks for page 3 again.
                if (loadmode != 0 && pageIndex > 1) {
                    pageIndex--;
                }
                emptyView.showConnectionError();
                finishRefresh();
            }
        });
    }

    /**
     * Stops both indicators whichever one is running; the null check covers a call made before
     * loadData has found the layout.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread; events with any other name are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upFamilyInfoHolder(EventMessage msg) {
        if ("upFamilyInfo".equals(msg.getName())) {
            requestPage(0);
        }
    }
}
