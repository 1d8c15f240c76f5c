/*
 * Fragment for the car-wash fault state. It only supplies its layout id, and all of its lifecycle
 * hooks are empty.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag;

import android.os.Bundle;
import android.view.View;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;

public class CarWashStateTroubleFragment extends BaseFragment {

    /**
     * Title and type go into the arguments bundle, but this class reads neither.
     */
    public static CarWashStateTroubleFragment newInstance(String title, int type) {
        CarWashStateTroubleFragment fragment = new CarWashStateTroubleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_car_wash_state_trouble;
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
