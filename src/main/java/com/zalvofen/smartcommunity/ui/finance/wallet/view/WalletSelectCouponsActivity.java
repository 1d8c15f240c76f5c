/*
 * Shows a coupon list screen whose adapter has an empty view set to the no-coupon message from the
 * start. loadData and setViewListener do nothing, so this class never adds rows to the adapter.
 * The back bar is the only click this class handles.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletCouponsEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import recycler.RecyclerAdapter;
import app.dialog.ErrorStateView;
import app.util.RecyclerViewUtil;
import app.wallet.adapter.CouponsAdapter;

public class WalletSelectCouponsActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The refresh layout is bound but never configured here; no refresh or load-more listener is
     * attached to it.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private RecyclerAdapter<WalletCouponsEntity> couponAdapter;
    private ErrorStateView emptyViewManager;

    @Override
    protected int getLayoutId() {
      return R.layout.activity_wallet_select_coupons;
    }

    @Override
    protected void initActivity() {
        setText(importTitlebarMsgText, "选择优惠券");
        super.setLightStatusBar();
        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());
        emptyViewManager = new ErrorStateView(getCurrentActivityContext());
        couponAdapter = new RecyclerAdapter<>(new CouponsAdapter());
        couponAdapter.setEmptyView(emptyViewManager.getOrCreateView());
        // The message is set during init rather than after a load, because loadData makes no
        // request in this class.
        emptyViewManager.showMessage("暂无可用优惠券",R.drawable.empty_no_payment);
        recyclerView.setAdapter(couponAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick(R.id.import_back_relayout)
    public void onViewClicked() {
        finish();
    }
}
