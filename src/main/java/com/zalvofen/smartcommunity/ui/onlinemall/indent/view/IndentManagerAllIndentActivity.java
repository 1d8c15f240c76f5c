/*
 * Hosts the user's orders as swipeable tabs. initActivity builds six fragments in tab order: five
 * MyIndentBaseFragment lists given 0 through 4, and one MyIndentAfterPayFragment given 5. It
 * places them in a FragmentsPagerAdapter on the ViewPager, then links the TabLayout to that pager.
 * The back control closes the screen.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag.MyIndentAfterPayFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag.MyIndentBaseFragment;

import java.util.ArrayList;
import java.util.List;

import family.manage.FragmentsPagerAdapter;

public class IndentManagerAllIndentActivity extends BaseMyActivity {

    @BindView(R.id.import_back_relayout)
    LinearLayout importBackRelayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.activity_my_indent_tablayout)
    TabLayout activityMyIndentTablayout;
    @BindView(R.id.activity_my_indent_pager)
    ViewPager activityMyIndentPager;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitlebarCompleteText;
    /**
     * The list order is the page order. Each fragment's int argument equals its own index in this
     * list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_indent;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("我的订单");
        // The all-orders tab receives 0. The next four tabs receive 1 to 4, the same numbers the
        // adapter uses as statuses for awaiting payment, shipment, receipt and review.
        fragments.add(MyIndentBaseFragment.newInstance("全部",0));
        fragments.add(MyIndentBaseFragment.newInstance("待付款",1));
        fragments.add(MyIndentBaseFragment.newInstance("待发货",2));
        fragments.add(MyIndentBaseFragment.newInstance("待收货",3));
        fragments.add(MyIndentBaseFragment.newInstance("待评价",4));
        // The after-sale tab uses its own fragment type.
        fragments.add(MyIndentAfterPayFragment.newInstance("售后",5));
        FragmentsPagerAdapter mAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
        activityMyIndentPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must run after
        // setAdapter.
        activityMyIndentTablayout.setupWithViewPager(activityMyIndentPager);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick({R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }
}
