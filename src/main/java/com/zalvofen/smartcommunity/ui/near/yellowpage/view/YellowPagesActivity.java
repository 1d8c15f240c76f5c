/*
 * Shows a list of yellow-page entries, each with a picture, name and phone number, and dials the
 * number when a row is tapped. initActivity builds the RecyclerView, its adapter and an
 * empty-state view. loadData posts a form request and either hands the returned list to the
 * adapter or switches the empty view to a connection error. setViewListener attaches the row click
 * handler, so it relies on the adapter already existing. The back control closes the screen
 * through onViewClicked, which is wired up by the unbinder class.
 */
package com.zalvofen.smartcommunity.ui.near.yellowpage.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import android.support.v7.widget.DefaultItemAnimator;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.YellowPagerEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.Map;

import app.util.CallCenterDialog;
import app.util.UserSession;

import app.dialog.ErrorStateView;

import app.net.ApiRequest;

import app.callback.OnceEntityCallback;

import app.image.ImageLoader;

import recycler.RecyclerAdapter;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：生活黄页
 */
public class YellowPagesActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_yellow_pages_lv)
    RecyclerView activityYellowPagesLv;
    /**
     * Wraps a YellowPagesItemAdapter. The request callback fills its item list, and the click
     * handler reads that same list to find the tapped row's number.
     */
    private RecyclerAdapter<YellowPagerEntity.ListBean> adapter;
    /**
     * Its view is registered as the adapter's empty view, so messages set here appear in place of
     * the list.
     */
    private ErrorStateView emptyView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yellow_pages;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("生活黄页");
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        activityYellowPagesLv.setLayoutManager(manager);
        emptyView = new ErrorStateView(this);
        activityYellowPagesLv.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecyclerAdapter<>(new YellowPagesItemAdapter());
        adapter.setEmptyView(emptyView.getOrCreateView());
        activityYellowPagesLv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // For a visitor who is not logged in the map stays empty, and the request goes out with no
        // parameters.
        Map<Object, Object> param = new ArrayMap<>();
        if (UserSession.isLoggedIn()) {
            param.put("communityId", UserSession.getUserIdOrZero());
        }
        ApiRequest.postForm(this, "/communityYellowPage/list", param, new OnceEntityCallback<BaseEntity<YellowPagerEntity>>(true) {
            @Override
            public void onResult(BaseEntity<YellowPagerEntity> entity, Call call, Response response) {
                // When data is null the adapter keeps whatever items it already had.
                if (entity.data != null) {
                    adapter.getDataObserver().setItems(entity.data.getList());
                }
                // This message is set after every successful response, including one whose data is
                // null.
                emptyView.showMessage("暂未收录号码",R.drawable.empty_no_payment);
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                // The base callback's error handling runs before the empty view switches to the
                // connection-error state.
                super.handleError(call, response, e);
                emptyView.showConnectionError();
            }
        });

    }

    /**
     * A static nested class, so it holds no reference to the activity. It binds each entry's
     * picture, name and phone into the item layout.
     */
    static class YellowPagesItemAdapter extends BaseRecyclerAdapter<YellowPagerEntity.ListBean> {
        @Override
        public int getItemType() {
            return R.layout.item_activity_yellow_pages_lv;
        }

        @Override
        public void onBindItem(ItemViewHolder holder, YellowPagerEntity.ListBean item, int position) {
            ImageLoader.load(holder.getItemView().getContext(), item.getPic(),
                    (ImageView) holder.findView(R.id.item_activity_yellow_pages_icon));
            holder.setText2(R.id.item_activity_yellow_pages_name, item.getName());
            holder.setText2(R.id.item_activity_yellow_pages_phone, item.getPhone());
        }
    }

    @Override
    protected void setViewListener() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                // The tapped position indexes the adapter's item list directly to get the number
                // passed to the call dialog.
                String phoneNumber = adapter.getItems().get(position).getPhone();
                CallCenterDialog.callPhone(getCurrentActivityContext(), phoneNumber);
            }
        });
    }

    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.import_titlebar_complete_text:
                break;
        }
    }
}
