/*
 * Fragment for the paid state of a car wash. It inflates its layout and gets a TimeTextView
 * through ButterKnife, and its initView, setupViews and loadData hooks are empty.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.widget.TimeTextView;

public class CarWashStatePaySuccessFragment extends BaseFragment {

    /**
     * Package-private so that CarWashStatePaySuccessUnbinder, in the same package, can assign and
     * clear it.
     */
    @BindView(R.id.car_wash_state_pay_sucess_timing)
    TimeTextView carWashStatePaySucessTiming;

    /**
     * Stores title and type in the arguments bundle, though this class never reads them.
     */
    public static CarWashStatePaySuccessFragment newInstance(String title, int type) {
        CarWashStatePaySuccessFragment fragment = new CarWashStatePaySuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_car_wash_state_pay_sucess;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {

    }
}
