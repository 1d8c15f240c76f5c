/*
 * Lists the gifted amounts of one wallet in a paged list with pull-to-refresh and load-more.
 * Refresh calls loadPage(0), which resets to page 1 and replaces the list, and load-more calls
 * loadPage(1), which advances one page and appends. On the first page a positive system gift is
 * inserted as the top row. pageNum is the state the two paths share, and a failed load-more rolls
 * it back so the same page is requested again.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletGiveMoneyEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.wallet.adapter.GiveMoneyAdapter;
import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.net.ApiRequest;
import recycler.RecyclerAdapter;
import app.util.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 赠送金额页面，包括系统赠送金额
 */
public class DeviceWalletGiveMoneyActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecyclerAdapter<WalletGiveMoneyEntity.GiveMoney> giveMoneyAdapter;
    /**
     * A 1-based page counter shared by refresh and load-more; the server is always asked for 10
     * rows per page.
     */
    private int pageNum;
    private ErrorStateView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_wallet_give_money;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        setText(importTitlebarMsgText, "赠送金额");
        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());
        giveMoneyAdapter = new RecyclerAdapter<>(new GiveMoneyAdapter());
        emptyView = new ErrorStateView(getCurrentActivityContext());
        giveMoneyAdapter.setEmptyView(emptyView.getOrCreateView());
        recyclerView.setAdapter(giveMoneyAdapter);
    }

    @Override
    protected void loadData() {
        loadPage(0);
    }

    /**
     * Any mode other than 0 is treated as load-more, for example with pageNum 1 it requests page
     * 2; mode 0 always restarts at page 1.
     */
    private void loadPage(final int mode) {
        if (mode == 0) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        ArrayMap<Object, Object> arrs = new ArrayMap<>();
        arrs.put("userWalletId", getIntent().getStringExtra("userWalletId"));
        arrs.put("page", pageNum);
        arrs.put("pageSize", 10);
        // The endpoint follows the wallet type: 1 selects the car-wash list, and any other value,
        // including a missing extra, selects the charging-pile list.
        String walletUrl = getIntent().getIntExtra("userWalletType", -1) == 1 ? "/userCityCarWashWallet/list" : "/userCityChargingPileWallet/list";
        ApiRequest.postForm(getCurrentActivityContext(), walletUrl, arrs, new OnceEntityCallback<BaseEntity<WalletGiveMoneyEntity>>() {
            @Override
            public void onResult(BaseEntity<WalletGiveMoneyEntity> entity, Call call, Response response) {
                WalletGiveMoneyEntity givenMoney = entity.data;
                if (givenMoney != null) {
                    List<WalletGiveMoneyEntity.GiveMoney> giveMoneyList = givenMoney.getList();
                    // The system gift row is built only on a first-page load, so paging never
                    // inserts it twice.
                    if (mode == 0) {
                        //添加系统赠送金额信息
                        if (givenMoney.getSystemGiveBalance() > 0) {
                            if (giveMoneyList == null) {
                                // The server may return no list, so one is created to carry the
                                // system gift row by itself.
                                giveMoneyList = new ArrayList<>();
                            }

                            WalletGiveMoneyEntity.GiveMoney giveMoney = new WalletGiveMoneyEntity.GiveMoney(givenMoney.getSystemGiveBalance(), "系统赠送金额", true);
                            // Index 0 keeps the system gift above the server's entries.
                            giveMoneyList.add(0, giveMoney);
                        }
                        // Replacing the data drops rows from earlier pages, as a refresh should.
                        giveMoneyAdapter.getDataObserver().replaceData(giveMoneyList);
                    } else {
                        giveMoneyAdapter.getDataObserver().appendData(giveMoneyList);
                    }
                }
                // The empty-state text is reset after each successful response, so it no longer
                // shows a connection error from an earlier failed load.
                emptyView.showMessage("暂无赠送金额", R.drawable.empty_no_payment);
                finishRefresh();
            }

            @Override
            public void handleError(Call call, Response response, Exception e) {
                super.handleError(call, response, e);
                // Undoing the increment means the next load-more asks for the page that just
                // failed, for example page 3 again after a failed request for it.
                if (mode != 0) {
                    pageNum--;
                }
                emptyView.showConnectionError();
                finishRefresh();
            }
        });

    }


    private void finishRefresh() {
        // The callback can arrive after the views are released, so the layout is checked before
        // stopping its indicators.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            // Both indicators are stopped because this one method ends refresh and load-more
            // alike.
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void setViewListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A pull-to-refresh goes through loadData, which is the same path as the initial
                // load.
                loadData();
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadPage(1);
            }
        });
    }

    @OnClick(R.id.import_back_relayout)
    public void onViewClicked() {
        finish();
    }
}
