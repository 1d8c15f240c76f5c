/*
 * Shows the rooms of one building unit, with keyword search, pull-to-refresh and load-more all
 * going through RoomListPresenterImpl. The presenter is given this activity as its view, so it can
 * reach the adapter through getAdapter and the unit id through getUnitId; showResult is the
 * callback that sets the empty state and ends the refresh or load spinners. searchKeyword is
 * shared state: it is set only by the search key and reused by later refreshes. Tapping a room
 * saves the chosen house id and label in UserSession, posts the "upDataAddAddressInfo" event,
 * opens AddCommunityAddressActivity if none is on the stack, and closes this screen.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.house.ResidentBuildingEntity;
import com.zalvofen.smartcommunity.bean.manager.house.ResidentRoomEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.AddCommunityAddressActivity;

import recycler.RecyclerAdapter;

import app.dialog.EmptyStateView;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.util.ActivityStack;
import app.util.RecyclerViewUtil;
import app.util.StatusBarUtil;
import app.util.UserSession;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import mvp.ResidentRoomView;
import mvp.RoomItemCreator;
import mvp.RoomListPresenter;
import mvp.RoomListPresenterImpl;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class BuildingRoomListActivity extends BaseMyActivity implements ResidentRoomView {

    @BindView(R.id.roomList_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.roomList_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.roomList_search_et)
    TextView roomListSearchEt;
    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    /**
     * Starts empty, so the first load uses no filter. It changes only when the search key is
     * pressed, so refresh and load-more reuse the last submitted text, not whatever is currently
     * typed.
     */
    private String searchKeyword ="";
    private RecyclerAdapter<ResidentRoomEntity> adapter;
    private EmptyStateView emptyViewHelper;
    private RoomListPresenter presenter;
    /**
     * The unit passed in through the "ApartmentEntity" extra. It supplies the title, the unit id
     * given to the presenter and part of the saved room label.
     */
    private ResidentBuildingEntity.UnitsBean community;

    @Override
    protected int getLayoutId() {
        // Pan mode shifts the window to keep the focused search field visible when the keyboard
        // opens, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_resident_room_list;
    }

    @Override
    protected void windowSet() {
        super.windowSet();
        if (Build.VERSION.SDK_INT >= 23) {
            setLightStatusBar();
        }else {
            StatusBarUtil.setStatusBarColor(this,Color.parseColor("#55EEEEEE"));
        }
    }

    @Override
    protected void initActivity() {
        // The extra is required: if it is absent, community is null and the next line throws.
        community = (ResidentBuildingEntity.UnitsBean) getIntent().getSerializableExtra("ApartmentEntity");
        presenter = new RoomListPresenterImpl(this);
        // Building and unit names are joined with no separator, so "B3" + "U2" gives "B3U2". A
        // missing "buildingName" extra becomes the text "null" through string concatenation.
        String roomNumber =getIntent().getStringExtra("buildingName")+community.getName();
        importTitlebarMsgText.setText(roomNumber);

        RecyclerViewUtil.setupLinearListWithDivider(recyclerView, this, -1);
        adapter = new RecyclerAdapter<>(new RoomItemCreator());
        emptyViewHelper = new EmptyStateView(this);
        // The empty view is attached before the adapter goes on the RecyclerView, so showResult
        // can switch its message later.
        adapter.setEmptyView(emptyViewHelper.getView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // 0 is passed here and on refresh; 1 is passed only on load-more.
        presenter.loadRooms(0, searchKeyword);
    }

    @Override
    protected void setViewListener() {

        roomListSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other actions return false, so default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                    searchKeyword =roomListSearchEt.getText().toString();
                    presenter.loadRooms(0, searchKeyword);
                    hideSoftInput(roomListSearchEt.getWindowToken());//隐藏软件盘
                    return true;
                }
                return false;
            }
        });



        importBackRelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // Both gestures keep the current searchKeyword; only the first argument differs (0 for
        // refresh, 1 for load more).
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadRooms(0, searchKeyword);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadRooms(1, searchKeyword);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder vh, int position) {
                // The room is looked up with the holder's layout position in the adapter's item
                // list, and its id is stored under "bindHouseId".
                UserSession.saveValue("bindHouseId", adapter.getItems().get(vh.getLayoutPosition()).getId());
                // Unlike the title, this label separates the parts with spaces, e.g. "B3 U2 101".
                UserSession.saveValue("bindBuildingName", getIntent().getStringExtra("buildingName")+" "+community.getName()+" "+adapter.getItems().get(vh.getLayoutPosition()).getNumber());
                // CommunityBuildingActivity listens for this event name and finishes, so the
                // building and room pickers both close.
                EventBusHelper.post(new EventMessage("upDataAddAddressInfo", "upDataAddAddressInfo"));
                boolean isADD = false;
                // Scans the activity stack, so a new AddCommunityAddressActivity is started only
                // when none is already open.
                for (Activity activity : ActivityStack.getInstance().getActivities()) {
                    if (activity instanceof AddCommunityAddressActivity) {
                        isADD = true;
                        break;
                    }
                }
                if (isADD == false) {
                    Intent intent = new Intent(BuildingRoomListActivity.this, AddCommunityAddressActivity.class);
                    startActivity(intent);
                }
                // Runs in both cases, returning to whichever screen is beneath.
                finish();
            }
        });

    }

    @Override
    public RecyclerAdapter<ResidentRoomEntity> getAdapter() {
        return adapter;
    }

    @Override
    public void showResult(boolean success) {
        // true shows the "no matching room number" message, false shows the network-error state.
        if (success == true)
            emptyViewHelper.showMessage("未找到相关的房间号", R.drawable.empty_no_search_home);
        else
            emptyViewHelper.showNetworkError();
        // The guard covers the case where the unbinder has already cleared the field. Both finish
        // calls are made, so whichever gesture started the load is ended.
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public String getUnitId() {
        return community.getId();
    }

    /**
     * 隐藏虚拟键盘
     */
    @Override
    protected void hideSoftInput(IBinder token) {
        // The InputMethodManager comes from the application context. HIDE_NOT_ALWAYS leaves the
        // keyboard open if the user forced it open.
        InputMethodManager manager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
