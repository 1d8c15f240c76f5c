/*
 * Screen shown after charging ends: it displays the amount from the "refundAmount" intent extra in
 * yuan, and its back area closes it.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

/**
 * 充电完成，关闭界面
 */
public class ChargingShutdownActivity extends BaseMyActivity {


    @BindView(R.id.charging_shutdown_fess_tv)
    TextView chargingShutdownFessTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging_shutdown;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        // -1 is the default when the extra is missing, and then "0元" is shown. An amount of 12.5
        // shows "12.5元", and an actual value of -1 would also show as "0元".
        double amount = getIntent().getDoubleExtra("refundAmount", -1);
        if (amount != -1) {
            setText(chargingShutdownFessTv, amount + "元");
        } else {
            setText(chargingShutdownFessTv, "0元");
        }
    }

    @Override
    protected void setViewListener() {

    }

    @Override
    protected void loadData() {

    }


    /**
     * Takes no view argument; the binder calls it directly from the back area's click listener.
     */
    @OnClick(R.id.import_back_relayout)
    public void onViewClicked() {
        finish();
    }
}
