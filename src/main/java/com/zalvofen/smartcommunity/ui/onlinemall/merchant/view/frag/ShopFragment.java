/*
 * Shows a two-page ViewPager (a service detail page and a goods detail page) with a two-button
 * RadioGroup kept in step with it. initView builds or recovers the child page fragments and
 * installs the adapter. loadData then links the two controls both ways: checking a button moves
 * the pager, and selecting a page checks the matching button. Both methods use view fields that
 * ShopFragment_ViewBinder and ShopFragmentUnbinder fill in, so those fields must be bound first.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.frag;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.main.shop.view.DravoLixFragmentServiceTwoDetailOne;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.frag.DravoLixDetailFragment;

import family.manage.FragmentsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明
 * 商城 - 店铺 fragment
 */
public class ShopFragment extends BaseFragment {

    /**
     * Creates the fragment with no arguments; nothing is passed in through a bundle.
     */
    public static ShopFragment newInstance() {
        return new ShopFragment();
    }


    /**
     * The left button stands for page 0 and the right button for page 1, as mapped in loadData.
     */
    @BindView(R.id.fragment_shop_radiobtn_left)
    RadioButton fragmentShopRadiobtnLeft;
    @BindView(R.id.fragment_shop_radiobtn_right)
    RadioButton fragmentShopRadiobtnRight;
    @BindView(R.id.fragment_shop_radiogroup)
    RadioGroup fragmentShopRadiogroup;
    @BindView(R.id.fragment_shop_pager)
    ViewPager fragmentShopPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void setupViews() {

    }

    //数据保持
    @Override
    public void initView(View view) {
        // After a restore, the child FragmentManager may already hold page fragments it recreated;
        // reusing them keeps the adapter and the manager on the same instances instead of making
        // duplicates.
        List<Fragment> fragments = getChildFragmentManager().getFragments();//当fragment为新建时是空的
        List<Fragment> fragmentsList = new ArrayList<>();
        if (fragments == null || fragments.isEmpty()) {
            // This order fixes the page positions: index 0 is the service detail page and index 1
            // is the goods detail page, matching the radio mapping in loadData.
            fragmentsList.add(DravoLixFragmentServiceTwoDetailOne.newInstance("", 0));
            fragmentsList.add(DravoLixDetailFragment.newInstance("", 1));
        } else {
            // Recovered children are kept in the manager's own list order, and only the two page
            // types are kept, so any other child fragment is skipped.
            for (Fragment fragment : fragments) {
                if (fragment instanceof DravoLixFragmentServiceTwoDetailOne || fragment instanceof DravoLixDetailFragment) {
                    fragmentsList.add(fragment);
                }
            }
        }
        // The child manager is used so the pages belong to this fragment rather than to the
        // activity.
        fragmentShopPager.setAdapter(new FragmentsPagerAdapter(getChildFragmentManager(), fragmentsList));
    }

    @Override
    public void loadData() {

        //RadioGroup 监听
        fragmentShopRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Left maps to page 0 and right to page 1; any other id is ignored.
                switch (checkedId) {
                    case R.id.fragment_shop_radiobtn_left:
                        fragmentShopPager.setCurrentItem(0);
                        break;
                    case R.id.fragment_shop_radiobtn_right:
                        fragmentShopPager.setCurrentItem(1);
                        break;
                }
            }
        });
        //ViewPager 监听
        fragmentShopPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button here fires the group listener above, which sets the page that
                // is already current. Positions other than 0 and 1 change nothing.
                switch (position) {
                    case 0:
                        fragmentShopRadiobtnLeft.setChecked(true);
                        fragmentShopRadiobtnRight.setChecked(false);
                        break;
                    case 1:
                        fragmentShopRadiobtnLeft.setChecked(false);
                        fragmentShopRadiobtnRight.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
