/*
 * Shows the user's collected news items as a paged list with pull-to-refresh and pull-up
 * load-more. initView builds the adapter, empty view and vertical layout and subscribes to the
 * event bus. setupViews then requests the first page, and loadData wires the refresh, load-more,
 * tap and long-press listeners. Every list request goes through loadList, which keeps the page
 * counter in step with the adapter's contents. A tap opens the news detail screen, a confirmed
 * long press cancels the collection on the server and removes the row, and an "upNewsCollect"
 * event reloads from page one.
 */
package com.zalvofen.smartcommunity.ui.user.usercollect.view.frag;

import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.MyCollectNewsEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.NewsDetailActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

import recycler.RecyclerAdapter;

import news.CollectNewsItemAdapter;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * 我的收藏Tab--资讯
 */

public class MyCollectFragmentOne extends BaseFragment {
    @BindView(R.id.activity_my_collect_rv)
    RecyclerView recyclerView;

    @BindView(R.id.activity_my_collect_frame)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Number of the last page requested; it never drops below 1, since only load-more raises it
     * and only a failed load-more lowers it again.
     */
    private int page = 1;
    private boolean loaded;
    private RecyclerAdapter<MyCollectNewsEntity.ListBean> adapter;
    private ErrorStateView emptyView;

    public MyCollectFragmentOne() {
    }

    public static MyCollectFragmentOne newInstance(String title, int type){
        MyCollectFragmentOne myCollectFragmentOne = new MyCollectFragmentOne();
        Bundle arg = new Bundle();
        arg.putString("title", title);
        arg.putInt("type", type);
        myCollectFragmentOne.setArguments(arg);
        return myCollectFragmentOne;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycollect_one;
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroyView; without it refreshView receives no events.
        EventBusHelper.register(this);
        adapter = new RecyclerAdapter<>(new CollectNewsItemAdapter());
        emptyView = new ErrorStateView(getActivity());
        // The ErrorStateView's view becomes the adapter's empty view, and loadList later changes
        // the message it displays.
        adapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupViews() {
        loadList(0);
    }

    /**
     * mode 0 reloads from the first page and replaces the list; any other value fetches the next
     * page and appends it. The request sends type 1 with 10 items per page.
     */
    private void loadList(final int mode) {
        Map<String, String> pm = new ArrayMap<>();
        pm.put("type", "1");
        // Example: after a refresh page is 1, and two load-mores ask for pages 2 and 3. If page 3
        // fails, handleError puts page back to 2, so the next load-more asks for 3 again.
        if (mode == 0) {
            page = 1;
        } else {
            page++;
        }
        pm.put("page", page + "");
        pm.put("pageSize", "10");


        // page equals 1 here exactly when mode is 0, because load-more always raises page from at
        // least 1, so the callback flag marks a reload.
        ApiRequest.postForm(getActivity(), "/userFavorites/favoritesList", pm, new OnceEntityCallback<BaseEntity<MyCollectNewsEntity>>((page == 1)) {
            @Override
            public void onResult(BaseEntity<MyCollectNewsEntity> entity, Call call, Response response) {
                // With no data the list stays as it was, but the empty message is still set and
                // the refresh indicators still stop.
                if (entity.data != null) {
                    if (mode == 0) {
                        adapter.getDataObserver().replaceAll(entity.data.getList());
                    } else {
                        adapter.getDataObserver().addAll(entity.data.getList());
                    }
                }
                // Set on every success, replacing any connection error shown after an earlier
                // failed request.
                emptyView.showMessage("还没有添加收藏哦~", R.drawable.empty_no_collection);
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Only load-more advanced the counter, so only it is rolled back; a failed reload
                // leaves page at 1.
                if (mode != 0) {
                    page--;
                }
                emptyView.showConnectionError();
                finishRefresh();
            }
        });
    }

    /**
     * One helper ends both the refresh and the load-more animations, because callers do not track
     * which gesture started the request. The null check skips it when the layout field is not set.
     */
    private void finishRefresh() {
        if (this.smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void loadData() {
        // With auto load-more off, the next page is requested by a pull-up, which calls
        // loadList(1).
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadList(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                MyCollectFragmentOne.this.loadList(1);
            }
        });

        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder itemViewHolder, int i) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                MyCollectNewsEntity.ListBean news = adapter.getItems().get(i);
                intent.putExtra("newsId", news.getNewsId());
                intent.putExtra("title", news.getTitle());
                // The detail flag is 4 for items whose model type is 5, and 2 for every other
                // type.
                intent.putExtra("flag", news.getModelType() == 5 ? 4 : 2);
                intent.putExtra("shareContent", news.getContent());
                intent.putExtra("shareImage", news.getCover());
                startActivity(intent);
            }
        });

        adapter.setItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(ItemViewHolder itemViewHolder, final int i) {
                DialogHelper dialogHelper = new DialogHelper();
                // The long-pressed position goes into the dialog and comes back as index in
                // onConfirm.
                dialogHelper.showConfirmDialog(getActivity(), "", i,
                        new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm(final int index) {
                                Map<Object, Object> pm = new ArrayMap<>();
                                // The item is captured before the request so its row can be found
                                // again when the server answers.
                                final MyCollectNewsEntity.ListBean item = adapter.getItems().get(index);
                                pm.put("modelId", item.getNewsId());
                                ApiRequest.postForm(getActivity(), "/userFavorites/cancel", pm, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                                    @Override
                                    public void onResult(BaseEntity<EmptyEntity> result, Call call, Response response) {
                                        // Looked up again with indexOf instead of reusing index,
                                        // because a refresh during the request can shift or
                                        // replace rows; if the item is gone, nothing is removed.
                                        int row = adapter.getItems().indexOf(item);
                                        if (row >= 0) {
                                            adapter.getItems().remove(row);
                                            adapter.notifyItemRemoved(row);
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }

    /**
     * Delivered on the main thread so loadList can touch the views; any other event name is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(EventMessage eventMessage) {
        String name = eventMessage.getName();
        if ("upNewsCollect".equals(name)) {
            loadList(0);
        }
    }
}
