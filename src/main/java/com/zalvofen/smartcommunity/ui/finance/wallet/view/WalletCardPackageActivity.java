/*
 * Hosts two swipeable tabs, usable and expired, showing either membership cards or coupons. The
 * choice depends on the int extra "type", which is read once in initActivity. Type 0 gives the
 * card pages and keeps the buy icon, which opens BusinessVipCardBuyListActivity. Any other value
 * gives the coupon pages and hides that icon. The back area finishes the activity.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view.BusinessVipCardBuyListActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.frg.CardPackageFragment;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.frg.WalletCouponsFragment;
import family.manage.FragmentsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 钱包卡包
 */
public class WalletCardPackageActivity extends BaseMyActivity {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.card_package_tl)
    TabLayout cardPackageTl;
    @BindView(R.id.card_package_vp)
    ViewPager cardPackageVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_card_package;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();

        List<Fragment> fragmentList = new ArrayList<>();
        // A missing extra reads as -1, so only an explicit 0 selects cards. WalletActivity sends 1
        // for coupons, and that value also lands in the else branch.
        if (getIntent().getIntExtra("type", -1) == 0) {
            importTitlebarMsgText.setText("我的卡包");
            fragmentList.add(CardPackageFragment.newInstance("可使用", 0));
            fragmentList.add(CardPackageFragment.newInstance("已失效", 1));
        } else {
            importTitlebarMsgText.setText("我的优惠券");
            // Because the icon is hidden here, the buy case in onViewClicked can only be reached
            // in card mode.
            findViewById(R.id.wallet_card_package_buy_iv).setVisibility(View.GONE);
            fragmentList.add(WalletCouponsFragment.newInstance("可使用", 0));
            fragmentList.add(WalletCouponsFragment.newInstance("已失效", 1));
        }

        // The list order sets the tab order: usable first, expired second, passing 0 and 1 to the
        // fragments in the same order.
        cardPackageVp.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Tying the tab layout to the pager keeps tab taps and swipes on the same page.
        cardPackageTl.setupWithViewPager(cardPackageVp);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setViewListener() {
    }

    /**
     * One handler serves both views and branches on the clicked view's id.
     */
    @OnClick({R.id.wallet_card_package_buy_iv, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_card_package_buy_iv:
                gotoActivity(BusinessVipCardBuyListActivity.class, false);
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }
}
