/*
 * Shows a paged list of repair feedback items that can be pulled to refresh, loaded further on
 * demand, and deleted one by one. initActivity sets up the adapter, empty-state view and list
 * layout. loadData fetches page one, and setViewListener connects the pull gestures and long-press
 * delete. Every fetch goes through loadList, which shares the page counter with both gestures.
 * Each server callback updates the adapter, the empty view's content and the refresh layout's
 * state.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import recycler.RecyclerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.OnceEntityCallback;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.message.FixNotifiEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.dialog.DialogHelper;
import app.dialog.ErrorStateView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

import message.FixNotifiItemAdapter;

import app.net.ApiRequest;

import okhttp3.Call;
import okhttp3.Response;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

//报修反馈列表
public class RepairBussBackActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_message_fix_notifi_slv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_message_fix_notifi_pcfl)
    SmartRefreshLayout smartRefreshLayout;
    private ErrorStateView emptyView;
    /**
     * Holds the shown items. Refresh replaces them, load-more appends to them, and delete removes
     * single entries from them.
     */
    private RecyclerAdapter<FixNotifiEntity.ListBean> adapter;
    /**
     * Page number, starting at 1. It is reset to 1 on refresh and raised by one before each
     * load-more request, and lowered again if that request fails.
     */
    private int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_fix_notifi;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("报修反馈");
        adapter=new RecyclerAdapter<>(new FixNotifiItemAdapter());
        emptyView=new ErrorStateView(this);
        // The empty view is attached once here. Later callbacks only change its message or error
        // state.
        adapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        DividerItemDecoration decoation=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        decoation.setDrawable(ContextCompat.getDrawable(this,R.drawable.decor_tran_2dp));
        recyclerView.addItemDecoration(decoation);
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The first load is treated as a refresh, so page starts at 1 and the adapter's items are
        // replaced.
        loadList(0);
    }

    @Override
    protected void setViewListener() {
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // end of the list, not on merely scrolling there.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadList(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList(1);
            }
        });
        adapter.setItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(ItemViewHolder holder, final int position) {
                // The confirm dialog is given the pressed position and passes it back as p. The
                // item is looked up by that position only when the user confirms.
                new DialogHelper().showConfirmDialog(RepairBussBackActivity.this, "确定删除?", position, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(final int p) {
                        Map<Object,Object> subMap=new ArrayMap<>();
                     // The bean is captured before the request so that the success handler can
                     // find it again by identity, even if the list has changed while the delete
                     // was in flight.
                     final FixNotifiEntity.ListBean bean= adapter.getItems().get(p);
                        subMap.put("id", bean.getId());
                        ApiRequest.postForm(RepairBussBackActivity.this, "/communityUserTicketFeedback/delete", subMap, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                            @Override
                            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                                // An index of -1 means the item is already gone, for example after
                                // a refresh replaced the list, and then nothing is removed.
                                // Otherwise only that row is removed and animated, so the adapter
                                // keeps matching the list.
                                int index = adapter.getItems().indexOf(bean);
                                if (index >= 0) {
                                    adapter.getItems().remove(index);
                                    adapter.notifyItemRemoved(index);
                                }
                            }
                            @Override
                            public void handleError(Call call, Response response, Exception e) {
                                super.handleError(call, response, e);
                                showToast("删除失败,请重试");
                            }
                        });
                    }
                }).show();
                return true;
            }
        });

    }


    @OnClick(R.id.import_back_relayout)
    public void onViewClicked(View view) {
        // Only the back area is handled, and it closes the screen. Any other id does nothing.
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    //loadType为0时刷新第一页,否则加载下一页
    private void loadList(final int loadType){
        Map<Object,Object> subMap=new ArrayMap<>();
        // Example: with page at 3, a load-more sends page 4. If that request fails, handleError
        // sets page back to 3, so the next pull asks for 4 again. A refresh always sends page 1.
        if(loadType==0){
            page=1;
        }else{
            page++;
        }
        subMap.put("page",page+"");
        // Pages are requested ten items at a time. The page number and size are sent as strings in
        // the form body.
        subMap.put("pageSize","10");
        ApiRequest.postForm(this, "/communityUserTicketFeedback/listFeedBack", subMap, new OnceEntityCallback<BaseEntity<FixNotifiEntity>>() {
            @Override
            public void onResult(BaseEntity<FixNotifiEntity> entity, Call call, Response response) {
                // When data is null, the list is left unchanged, but the empty message and the end
                // of the refresh animation still follow.
                if(entity.data!=null){
                    List<FixNotifiEntity.ListBean> result= entity.data.getList();
                    if(loadType==0){
                        adapter.getDataObserver().replaceAll(result);
                    }else{
                        adapter.getDataObserver().addAll(result);
                    }
                }
                // The empty view's message is set on every successful response, even one that
                // returns items, so it is ready whenever the list is empty.
                emptyView.showMessage("没有收到任何通知", R.drawable.empty_no_message);
                finishRefreshing();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Only a failed load-more gives back its page increment. A failed refresh leaves
                // page at 1.
                if(loadType!=0){
                    page--;
                }
                emptyView.showConnectionError();
                finishRefreshing();
            }
        });
    }

    private void finishRefreshing(){
        // smartRefreshLayout is nulled by the binding's unbind, so a response that arrives after
        // the screen is torn down skips this instead of failing.
        if(smartRefreshLayout!=null){
            // Both animations are stopped because the callback does not record whether a refresh
            // or a load-more started the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }


}
