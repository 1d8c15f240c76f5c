/*
 * Lets the user type an address, shows map input tips for it in a list, and returns the chosen tip
 * to the caller. Each non-empty text change calls searchTips, which starts an asynchronous
 * Inputtips request. A response reaches onGetInputtips and the adapter only if it belongs to the
 * latest query. Tapping a tip that has a point sets result code 1001 with the tip in the extra
 * "tip" and closes the screen.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.List;

import business.CarWashMapSearchAdapter;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;
import strutil.StringUtils;
import app.util.RecyclerViewUtil;
import app.dialog.ErrorStateView;
import recycler.RecyclerAdapter;

public class MapAddressSearchDeviceActivity extends BaseMyActivity implements Inputtips.InputtipsListener {
    @BindView(R.id.search_et)
    EditText searchActSearchEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecyclerAdapter<Tip> adapter;
    /**
     * Fixed at 1001. The caller checks this code to tell a chosen tip from a plain exit, which
     * finishes without setting a result.
     */
    private int resultCode = 1001;
    /**
     * Written by searchTips and read in each response listener so that stale responses can be
     * dropped.
     */
    private String latestQuery;

    @Override
    protected int getLayoutId() {
        // Set here so the keyboard pans the window instead of resizing it when the search field
        // takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_car_wash_map_search;
    }

    @Override
    protected void initActivity() {
        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());
        adapter = new RecyclerAdapter<>(new CarWashMapSearchAdapter());
        ErrorStateView errorStateView = new ErrorStateView(getCurrentActivityContext());
        // The error state view becomes the adapter's empty view, showing the no-search-content
        // message and icon.
        adapter.setEmptyView(errorStateView.getOrCreateView());
        errorStateView.showMessage("暂无搜索内容", R.drawable.empty_no_search);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        
    }

    @Override
    protected void setViewListener() {
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                Tip tip = adapter.getItems().get(holder.getPosition());
                // Some tips carry no coordinates. Those are refused with a toast, and the screen
                // stays open.
                if (tip.getPoint() == null) {
                    showToast("不支持此类型定位");
                } else {
                    setResult(resultCode, new Intent().putExtra("tip", tip));
                    finish();
                }
            }
        });

        searchActSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                // Clearing the field starts no request, so the previous tips stay in the list.
                if (!StringUtils.isNullOrEmpty(key)) {
                    searchTips(key);
                }
            }
        });

        findViewById(R.id.search_return_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void searchTips(final String query) {
        latestQuery = query;
        InputtipsQuery inputtipsQuery = new InputtipsQuery(query, "");
        inputtipsQuery.setCityLimit(true);
        // Every text change starts a new asynchronous request. Its results arrive in
        // onGetInputtips, unless a later text change has started a newer request.
        Inputtips inputTips = new Inputtips(getCurrentActivityContext(), inputtipsQuery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                // For example, a user types "ab" and then "abc". If the "ab" response arrives
                // last, latestQuery is already "abc", so that response is dropped. A response
                // passes whenever its query equals the latest one, even if it came from an earlier
                // identical request.
                if (query.equals(latestQuery)) {
                    MapAddressSearchDeviceActivity.this.onGetInputtips(list, i);
                }
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // A failed request or a null list leaves the current items unchanged.
        if (i != AMapException.CODE_AMAP_SUCCESS || list == null) {
            return;
        }
        adapter.getDataObserver().setItems(list);
    }
}
