/*
 * Car-wash started screen with a single button that returns to MainActivity. loadData attaches the
 * listener to the ButterKnife-bound button, so the binding must be done before loadData is called.
 * Otherwise the field is still null.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;

public class CarWashStateStartFragment extends BaseFragment {

    /**
     * Package-private so that CarWashStateStartUnbinder can assign and clear it.
     */
    @BindView(R.id.activity_car_wash_over_btn)
    TextView activityCarWashOverBtn;

    /**
     * Puts title and type into the arguments, but nothing in this class reads them.
     */
    public static CarWashStateStartFragment newInstance(String title, int type) {
        CarWashStateStartFragment fragment = new CarWashStateStartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_car_wash_state_start;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {
        activityCarWashOverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are finished instead of a new copy being stacked on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
}
