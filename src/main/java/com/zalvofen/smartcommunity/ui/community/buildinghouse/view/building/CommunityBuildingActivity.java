/*
 * Lists the buildings of a community chosen on an earlier screen, in a tree adapter wrapped by
 * LoadingWrapper. Data is loaded through CommunityBuildingPresenter on start and on
 * pull-to-refresh; the presenter reads the adapter and community id through getAdapter and
 * getCommunityId. On start it saves the community's logo and name in UserSession and shows the
 * name in the title. While alive it subscribes to EventBus and finishes when the
 * "upDataAddAddressInfo" event arrives, which BuildingRoomListActivity posts after a room is
 * picked.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter;
import com.baozi.treerecyclerview.adpater.TreeRecyclerType;
import com.baozi.treerecyclerview.adpater.wrapper.LoadingWrapper;
import com.baozi.treerecyclerview.item.TreeItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.homebean.CommunitySearchEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.dialog.EmptyStateView;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.util.RecyclerViewUtil;
import app.util.UserSession;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import mvp.CommunityBuildingPresenter;
import mvp.CommunityBuildingView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityBuildingActivity extends BaseMyActivity implements CommunityBuildingView {


    @BindView(R.id.sel_building_refresh_rv)
    RecyclerView recyclerView;
    @BindView(R.id.sel_building_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;

    /**
     * The wrapper around TreeRecyclerAdapter provides the empty-view support that showResult
     * relies on.
     */
    private LoadingWrapper<TreeItem> adapter;
    private EmptyStateView emptyViewHelper;
    private CommunityBuildingPresenter presenter;
    private CommunitySearchEntity searchEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_selector_builiding;
    }


    @Override
    protected void initActivity() {
        setLightStatusBar();
        // Paired with the unregister call in onDestroy, so events are delivered only while this
        // activity exists.
        EventBusHelper.register(this);
        presenter = new CommunityBuildingPresenter(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerViewUtil.setupLinearListWithDivider(recyclerView, this, -1);

        TreeRecyclerAdapter options = new TreeRecyclerAdapter();
        options.setType(TreeRecyclerType.SHOW_ALL);
        adapter = new LoadingWrapper<>(options);
        emptyViewHelper = new EmptyStateView(this);
        adapter.setEmptyView(emptyViewHelper.getView());
        recyclerView.setAdapter(adapter);

        // The extra is required: without it searchEntity is null and the next line throws.
        searchEntity = (CommunitySearchEntity) getIntent().getSerializableExtra("communitySearchEntity");
        UserSession.saveValue("bindCommunityLogo", searchEntity.getLogo());
        UserSession.saveValue("bindCommunityName", searchEntity.getName());
        importTitlebarMsgText.setText(searchEntity.getName());

    }

    @Override
    protected void loadData() {
        presenter.loadBuildings();
    }


    @Override
    protected void setViewListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads the whole building list. No load-more listener is set on this
                // layout.
                presenter.loadBuildings();
            }
        });

    }

    @OnClick(R.id.import_back_relayout)
    public void onViewClicked() {
        finish();
    }

    @Override
    public LoadingWrapper<TreeItem> getAdapter() {
        return adapter;
    }

    @Override
    public void showResult(boolean success) {
        // true shows the "no building information" message, false shows the network-error state.
        if (success == true)
            emptyViewHelper.showMessage("暂无楼栋信息", R.drawable.empty_no_search_home);
        else
            emptyViewHelper.showNetworkError();
        // Only the refresh is finished, because refresh is the only gesture this screen handles.
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishRefresh();

    }

    @Override
    public String getCommunityId() {
        return searchEntity.getId();
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches an activity that is being torn
        // down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notFoundHouseHolder(EventMessage eventMessage) {
        // Events with any other name are ignored. The MAIN thread mode makes finish run on the UI
        // thread.
        if ("upDataAddAddressInfo".equals(eventMessage.getName())) {
            finish();
        }
    }

}
