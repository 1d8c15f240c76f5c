/*
 * Shows the user's coupons in two swipeable tabs, usable (0) and expired (1), each backed by a
 * WalletCouponsFragment under a fixed title. It matches the coupon mode of
 * WalletCardPackageActivity but uses its own layout and has no buy icon. The back area is wired by
 * hand in setViewListener rather than through a click annotation, and loadData does nothing.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.frg.WalletCouponsFragment;
import family.manage.FragmentsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 优惠券
 */
public class WalletCouponsActivity extends BaseMyActivity {

    @BindView(R.id.wallet_coupons_vp)
    ViewPager walletCouponsVp;
    @BindView(R.id.card_package_tl)
    TabLayout cardPackageTl;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_coupons;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();

        importTitlebarMsgText.setText("我的优惠券");
        WalletCouponsFragment usableFragment = WalletCouponsFragment.newInstance("可使用", 0);
        WalletCouponsFragment invalidFragment = WalletCouponsFragment.newInstance("已失效", 1);

        // The list order is the tab order: usable first, expired second.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(usableFragment);
        fragmentList.add(invalidFragment);
        walletCouponsVp.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragmentList));
        cardPackageTl.setupWithViewPager(walletCouponsVp);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setViewListener() {
        // The back view is looked up by id here instead of being bound as a field. Tapping it only
        // closes this activity.
        findViewById(R.id.import_back_relayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
