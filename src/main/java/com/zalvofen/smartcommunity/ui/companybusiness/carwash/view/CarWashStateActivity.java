/*
 * Shows the outcome of a car wash as pages of a view pager holding four fragments in a fixed
 * order: trouble, payment success, started and ended. The state extra picks the first page shown,
 * and a TimeTextView event moves to the page given by its code. The back control returns to
 * MainActivity instead of only closing this screen.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag.CarWashStateEndFragment;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag.CarWashStatePaySuccessFragment;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag.CarWashStateStartFragment;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag.CarWashStateTroubleFragment;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;
import com.zalvofen.smartcommunity.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import app.event.EventBusHelper;
import app.event.EventMessage;
import family.manage.FragmentsPagerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarWashStateActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_car_wash_state_viewpager)
    NoScrollViewPager activityCarWashStateViewpager;
    /**
     * Indexes matter: 0 is trouble, 1 pay success, 2 start and 3 end, and callers send these
     * numbers as the state extra.
     */
    private List<Fragment> fragments = new ArrayList<>();//碎片集合

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_wash_state;
    }

    @Override
    protected void initActivity() {
        EventBusHelper.register(this);
        importTitlebarMsgText.setText("");
        String orderID = getIntent().getStringExtra("orderID");
        // Defaults to 0, the trouble page, when no state is passed; CarWashDetailActivity sends 0
        // on a detail error and CarWashVipCardPayActivity sends 1 after a card payment.
        int state = getIntent().getIntExtra("state", 0);
        // The fare extra is a double truncated to int, so 12.8 becomes 12; it is -1 when absent.
        CarWashStateEndFragment endFragment = CarWashStateEndFragment.newInstance("", 1,(int) getIntent().getDoubleExtra("carWasFare",-1));
        // Only the start page receives the orderID extra.
        CarWashStateStartFragment startFragment = CarWashStateStartFragment.newInstance(orderID, 1);
        CarWashStatePaySuccessFragment paySuccessFragment = CarWashStatePaySuccessFragment.newInstance("", 1);
        CarWashStateTroubleFragment troubleFragment = CarWashStateTroubleFragment.newInstance("", 1);
        fragments.add(troubleFragment);
        fragments.add(paySuccessFragment);
        fragments.add(startFragment);
        fragments.add(endFragment);
        activityCarWashStateViewpager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragments));
        activityCarWashStateViewpager.setCurrentItem(state);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                Intent intent = new Intent(getCurrentActivityContext(), MainActivity.class);
                // If a MainActivity already sits in the task, CLEAR_TOP brings it forward and
                // closes the activities above it, including this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * 监听时间改变
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeOut(EventMessage message) {
        // The event's code is used directly as a page index in the order of fragments.
        if ("TimeTextView".equals(message.getName())) {
            activityCarWashStateViewpager.setCurrentItem(message.getCode());
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }


}
