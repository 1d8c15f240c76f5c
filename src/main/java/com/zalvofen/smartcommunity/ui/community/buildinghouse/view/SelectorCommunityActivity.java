/*
 * Searches communities by name and district, one page at a time, and lets the user pick one. Every
 * load goes through loadPage. It asks buildParams for the form, which resets or advances the
 * shared page counter, posts that form, then replaces or appends rows and re-enables the inputs.
 * choseType decides what a tap does: 0 saves the community to the session, posts an event and
 * closes; 1 opens CommunityBuildingActivity with the picked entity. The screen also closes when an
 * "upDataAddAddressInfo" event arrives.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.homebean.CommunitySearchEntity;
import com.zalvofen.smartcommunity.bean.homebean.CommuntitySearchListEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.adapter.SelectCommunityAdapter;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building.CommunityBuildingActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Map;

import app.callback.OnceEntityCallback;

import app.dialog.AddressSelectorDialog;
import app.dialog.ErrorStateView;

import app.event.EventBusHelper;
import app.event.EventMessage;

import app.net.ApiRequest;

import app.util.UserSession;

import recycler.RecyclerAdapter;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * title：选择社区界面
 */

public class SelectorCommunityActivity extends BaseMyActivity implements AddressSelectorDialog.AddressSelectedListener {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.selector_ptrlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.sel_com_comlist)
    RecyclerView recyclerView;
    @BindView(R.id.sel_com_selector_tv)
    TextView selComSelectorTv;
    @BindView(R.id.sel_com_search_et)
    EditText selComSearchEt;
    private RecyclerAdapter<CommunitySearchEntity> adapter;
    /**
     * The text watcher updates this on every edit, but it is only sent when a load runs, such as
     * on the keyboard search action.
     */
    private String searchName = "";
    private String districtId = "";
    /**
     * The last page requested. buildParams sets it to 1 for a reload and adds 1 for load-more, and
     * handleError takes that increment back.
     */
    private int page = 1;
    private int choseType = 0;//选择类型为0跳转到首页，1去添加地址
    private ErrorStateView emptyView;

    @Override
    protected int getLayoutId() {
        // The choseType extra is read here because it picks the layout this method returns. A
        // value of 1 gives the alternate layout with a light status bar; any other value gives the
        // default layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        choseType = getIntent().getIntExtra("choseType", 0);
        if (choseType == 1){
            setLightStatusBar();
            return R.layout.activity_selector_communtity2;
        }
        return R.layout.activity_selector_communtity;
    }

    @Override
    protected void initActivity() {
        // Paired with unregister in onDestroy; this registration is what lets notFoundHouseHolder
        // receive events.
        EventBusHelper.register(this);
        importTitlebarMsgText.setText("选择社区");
        adapter = new RecyclerAdapter<>(new SelectCommunityAdapter());
        emptyView = new ErrorStateView(this);
        adapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Mode 0 is a fresh load from page 1 that replaces the whole list.
        loadPage(0);
    }


    @Override
    protected void setViewListener() {


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadPage(0);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadPage(1);
            }
        });

        selComSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only stores the text; typing alone sends no request.
                searchName = s.toString();
            }
        });


        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                switch (choseType) {
                    case 0://跳转首页
                        // When the id from UserSession.getUserIdOrZero equals the tapped
                        // community's id, the screen closes without saving or posting anything.
                        if (UserSession.getUserIdOrZero().equals(adapter.getItems().get(position).getId())) {
                            finish();
                            return;
                        }
                        // Stores the name and id in the session, then posts an event carrying the
                        // upCid string twice, -1 and the tapped entity.
                        UserSession.saveCommunityInfo(adapter.getItems().get(position).getName(), adapter.getItems().get(position).getId());//保存社区ID和名字
                        EventBusHelper.post(new EventMessage(SelectorCommunityActivity.this.getString(R.string.upCid),
                                SelectorCommunityActivity.this.getString(R.string.upCid),-1, adapter.getItems().get(position)));
                        finish();
                        break;
                    case 1://跳转选择地址
                        CommunitySearchEntity entity = adapter.getItems().get(position);
                        Intent intent = new Intent(SelectorCommunityActivity.this, CommunityBuildingActivity.class);
                        intent.putExtra("communitySearchEntity", entity);
                        // Unlike case 0, this screen stays open here and is closed later by the
                        // upDataAddAddressInfo event.
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        selComSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    loadPage(0);
                }
                // Returning false leaves the key's default handling in place after the search
                // starts.
                return false;
            }
        });

    }


    @OnClick({R.id.import_back_relayout, R.id.sel_com_del_iv, R.id.sel_com_selector_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.sel_com_selector_tv:
                AddressSelectorDialog.show(this);
                break;
            // Resets the district label and the district filter, then reloads from page 1 filtered
            // only by name.
            case R.id.sel_com_del_iv:
                selComSelectorTv.setText("指定地区查找");
                districtId = "";
                loadPage(0);
                break;
        }
    }

    @Override
    public void onSelected(String address, String id) {
        selComSelectorTv.setText(address);
        districtId = id;
        loadPage(0);
    }

    private void loadPage(final int mode) {
        // Both filter inputs stay disabled until a response or an error arrives, so the filter
        // cannot change while a request is in flight.
        selComSelectorTv.setEnabled(false);
        selComSearchEt.setEnabled(false);
        ApiRequest.postForm(this, "/community/listByNameAndDistrictId"
                , buildParams(mode), new OnceEntityCallback<BaseEntity<CommuntitySearchListEntity>>() {
            @Override
            public void onResult(BaseEntity<CommuntitySearchListEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    if (mode == 0) {
                        // A reload replaces all rows and load-more appends. A null data keeps the
                        // current rows but still ends the refresh below.
                        adapter.getDataObserver().setItems(entity.data.getList());
                    } else {
                        adapter.getDataObserver().addItems(entity.data.getList());
                    }
                }
                finishRefresh();
                // After unbind the bound fields are null, so a response that arrives late stops
                // here and touches no views.
                if (selComSelectorTv == null) {
                    return;
                }
                selComSelectorTv.setEnabled(true);
                selComSearchEt.setEnabled(true);
                // Sets the empty-state text and image after every successful reply, whether or not
                // any rows came back.
                emptyView.showMessage("没有找到小区", Integer.valueOf(R.drawable.empty_no_search_home));
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // A failed load-more undoes the page++ from buildParams. At page 2, load-more asks
                // for 3; if that fails, page goes back to 2, so the next attempt asks for 3 again.
                if (mode != 0) {
                    page--;
                }
                finishRefresh();
                if (selComSelectorTv == null) {
                    return;
                }
                selComSelectorTv.setEnabled(true);
                selComSearchEt.setEnabled(true);
                emptyView.showConnectionError();
            }
        });


    }

    /**
     * Stops both the pull-to-refresh and the load-more indicators, since either one may have
     * started this load. This is skipped once the layout field is null.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Builds the form for loadPage and also moves the page counter, so call it only once per
     * request.
     */
    private Map<Object, Object> buildParams(int mode) {

        Map<Object, Object> map = new ArrayMap<>();
        map.put("districtId", districtId);
        map.put("name", searchName);
        if (mode == 0) {
            page = 1;
        } else {
            page++;
        }
        map.put("page", "" + page);
        map.put("pageSize", "10");
        return map;
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so finish is called from there. Any other event name is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notFoundHouseHolder(EventMessage message) {

        if ("upDataAddAddressInfo".equals(message.getName())) {
            finish();
        }
    }
}
