/*
 * Shows a paged, pull-to-refresh list of cities and returns the tapped city to the caller. The
 * userWalletType extra picks the endpoint: 1 queries the car-wash city list, and any other value
 * queries the charging-pile list. loadCities serves the first load as well as the refresh and
 * load-more gestures. It tracks the page number in currentPage and rolls that number back when a
 * load-more fails. Tapping a row finishes with result code 101 and the CityBean stored under
 * cityBean.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.DeviceCityListEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import recycler.RecyclerAdapter;
import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.net.ApiRequest;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.RecyclerViewUtil;
import app.wallet.adapter.CityAdapter;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WalletSelectCityActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecyclerAdapter<DeviceCityListEntity.CityBean> cityAdapter;
    /**
     * currentPage holds the last page requested. walletType stays -1 when the extra is absent, and
     * that value selects the charging-pile endpoint.
     */
    private int currentPage = 1, walletType;
    private ErrorStateView emptyViewManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_select_city;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        setText(importTitlebarMsgText, "选择地区");

        walletType = getIntent().getIntExtra("userWalletType", -1);

        RecyclerViewUtil.setupLinearListWithDivider(recyclerView, getCurrentActivityContext(), R.drawable.divider_bg_main_shape);
        cityAdapter = new RecyclerAdapter<>(new CityAdapter());
        emptyViewManager = new ErrorStateView(getCurrentActivityContext());
        View view = emptyViewManager.getOrCreateView();
        cityAdapter.setEmptyView(view);
        recyclerView.setAdapter(cityAdapter);
    }

    @Override
    protected void loadData() {
        // The first load uses mode 0, so it starts at page 1 and replaces any rows.
        loadCities(0);
    }

    // mode 0 reloads the first page, any other value appends the next page
    private void loadCities(int mode) {
        ArrayMap<Object,Object> params = new ArrayMap<>();
        if (mode == 0) {
            // Pages count from 1. currentPage moves before the request and is rolled back when
            // a later page fails.
            currentPage = 1;
        } else {
            currentPage++;
        }
        // Records the page this request asked for, so the error handler can tell whether a newer
        // request has moved currentPage since.
        final int requestedPage = currentPage;
        params.put("page", currentPage);
        // Page size is fixed at 20 rows and is sent as a string.
        params.put("pageSize", "20");
        ApiRequest.postForm(getCurrentActivityContext(), walletType == 1 ? "/carWash/listCityAndProvince" : "/chargingPile/listCityAndProvince",
                params, new OnceEntityCallback<BaseEntity<DeviceCityListEntity>>() {
                    @Override
                    public void onResult(BaseEntity<DeviceCityListEntity> entity, Call call, Response response) {
                        // One callback serves both gestures, so both spinners are stopped
                        // whichever gesture started the request.
                        finishRefresh();
                        // The empty-view message is set before the rows change, so an empty first
                        // page shows it.
                        emptyViewManager.showMessage("暂无已入驻城市",R.drawable.empty_no_search);
                        List<DeviceCityListEntity.CityBean> list = entity.data.getList();
                        if (mode == 0){
                            cityAdapter.getDataObserver().replaceAll(list);
                        }
                        else{
                            cityAdapter.getDataObserver().addAll(list);
                        }
                    }
                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        // Example: while on page 3, a load-more raises currentPage to 4. If that
                        // request fails and nothing else has run, currentPage drops back to 3, so
                        // the next load-more asks for page 4 again. If a refresh has reset
                        // currentPage to 1 in the meantime, 1 does not equal 4 and the reset
                        // stays.
                        if (mode != 0 && currentPage == requestedPage) {
                            currentPage--;
                        }
                        finishRefresh();
                        emptyViewManager.showConnectionError();
                    }
                });
    }
    /**
     * Ends both the load-more and the refresh animation, because the callers do not track which of
     * the two is running.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }
    @Override
    protected void setViewListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadCities(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCities(0);
            }

        });
        cityAdapter.setItemClickListener((holder, position) -> {
            Intent intent = new Intent();
            // The row is cast to Serializable for the extra, so CityBean must implement
            // Serializable or this cast throws ClassCastException.
            intent.putExtra("cityBean", (Serializable) cityAdapter.getItems().get(position));
            setResult(101,intent);
            finish();
        });
    }

    @OnClick(R.id.import_back_relayout)
    public void onViewClicked() {
        finish();
    }
}
