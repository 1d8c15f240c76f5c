/*
 * Lets the user pick one door of a community from a list and returns it to the caller.
 * initActivity sets up the list and reads the community id from the intent. loadData posts that id
 * to the listRechargeable endpoint and fills the list from the reply. Tapping a row sends that
 * row's bean back with result code 1002 and closes the screen.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.CommunityDoorListBean;
import com.zalvofen.smartcommunity.bean.manager.CommunityMoneyDoorListEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import recycler.RecyclerAdapter;
import app.callback.DialogBaseCallback;
import app.dialog.ErrorStateView;
import app.doorcontrol.DoorListItem;
import app.net.ApiRequest;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CommunityDoorControlListActivity extends BaseMyActivity {

    /**
     * Holds the doors shown; its item list is also what row clicks index into.
     */
    private RecyclerAdapter<CommunityDoorListBean> adapter;
    private ErrorStateView errorStateView;
    private String communityId;

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_all_control;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        importTitlebarMsgText.setText("门禁列表");
        adapter = new RecyclerAdapter<>(new DoorListItem());
        errorStateView = new ErrorStateView(this);
        // errorStateView's view becomes the adapter's empty view, so later showMessage and
        // showConnectionError calls change what an empty list displays.
        adapter.setEmptyView(errorStateView.getOrCreateView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Read after the adapter setup and used by loadData; if the caller sent no communityId
        // extra, this is null and goes into the request as is.
        communityId = getIntent().getStringExtra("communityId");
    }

    @Override
    protected void loadData() {
        loadRechargeableDoors();
    }

    private void loadRechargeableDoors() {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("communityId", communityId);
        ApiRequest.postForm(getCurrentActivityContext(), "/communityDoorControl/listRechargeable", params
                , new DialogBaseCallback<BaseEntity<CommunityMoneyDoorListEntity>>(this, "正在查询...", true) {
                    @Override
                    public void onResult(BaseEntity<CommunityMoneyDoorListEntity> data, Call call, Response response) {
                        // A null data object or a null door list leaves the adapter and the empty
                        // view untouched.
                        CommunityMoneyDoorListEntity entity = data.data;
                        if (entity != null) {
                            List<CommunityDoorListBean> communityDoorListBeanList = entity.getCommunityDoorList();
                            if (communityDoorListBeanList != null) {
                                adapter.getDataObserver().replaceAll(communityDoorListBeanList);
                                // Set whenever a list arrives, whatever its size, so the message
                                // is already in place if the list is empty.
                                errorStateView.showMessage("暂无可用资费门禁", R.drawable.empty_no_search);
                            }
                        }
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        // Base error handling runs first; then the empty view switches to the
                        // connection error.
                        super.handleError(call, response, e);
                        errorStateView.showConnectionError();
                    }
                });
    }

    @Override
    protected void setViewListener() {
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder vh, int position) {
                // position indexes adapter.getItems(), the list last given to replaceAll.
                CommunityDoorListBean entity = adapter.getItems().get(position);
                Intent intent = new Intent();
                // putExtra accepts this bean only because its type is one that putExtra supports,
                // such as Parcelable or Serializable.
                intent.putExtra("communityDoorListBean", entity);
                setResult(1002, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.import_back_relayout)
    public void onViewClicked() {
        // Closing without setResult gives the caller RESULT_CANCELED and no data.
        finish();
    }
}
