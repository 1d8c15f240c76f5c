/*
 * Shows a confirmation screen after a wallet recharge, filling the pay-way and amount views from
 * the payWay and payMoney intent extras. It loads nothing itself. Leaving through either the
 * confirm button or the back bar closes the screen and posts a refresh event for the wallet
 * detail.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.event.EventBusHelper;
import app.event.EventMessage;

public class WalletRechargeSuccessActivity extends BaseMyActivity {
    @BindView(R.id.recharge_success_pay_way_tv)
    TextView rechargeSuccessPayWayTv;
    @BindView(R.id.recharge_success_pay_money_tv)
    TextView rechargeSuccessPayMoneyTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_recharge_success;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        setText(rechargeSuccessPayWayTv, getIntent().getStringExtra("payWay"));
        setText(rechargeSuccessPayMoneyTv, getIntent().getStringExtra("payMoney"));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.sure_btn, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
            case R.id.import_back_relayout:
                // Both ids share this path. finish() only schedules the close, so the event below
                // is still posted, and it uses the same resource string for both of its message
                // fields.
                finish();
                EventBusHelper.post(new EventMessage(getString(R.string.string_event_refreshWallDetail), getString(R.string.string_event_refreshWallDetail)));
                break;
            default:

        }
    }
}
