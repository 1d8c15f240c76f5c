/*
 * Shows two DravoLixFragmentServiceOneDetailOne pages in a ViewPager and keeps a pair of top radio
 * buttons in step with it. The child fragments are created once in onCreate, handed as a list to
 * LoveCommunPagerAdapter in initView, and loadData adds the page-change listener, so the bound
 * views must exist before either of those two runs. Tapping a button moves the pager, and each
 * page change sets the buttons' checked states, so control passes through the pager in both
 * directions.
 */
package com.zalvofen.smartcommunity.ui.main.lovecommunity.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag.DravoLixFragmentServiceOneDetailOne;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class LoveCommunFragment extends BaseFragment {


    @BindView(R.id.dravolix_radiogroup)
    RadioGroup dravolixRadiogroup;
    @BindView(R.id.dravolix_radiobtn_left)
    RadioButton messageTopBtn1;
    @BindView(R.id.dravolix_radiobtn_right)
    RadioButton messageTopBtn2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Built once per fragment instance in onCreate with a title string and an int; initView reuses
     * these same objects each time it builds the pager list.
     */
    private DravoLixFragmentServiceOneDetailOne firstFragment;
    private DravoLixFragmentServiceOneDetailOne secondFragment;
    private Fragment currentFragment;

    /**
     * 获取实例
     */
    public static LoveCommunFragment newInstance() {
        return new LoveCommunFragment();
    }

    public LoveCommunFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        firstFragment = DravoLixFragmentServiceOneDetailOne.newInstance("热点新闻", 2);
        secondFragment = DravoLixFragmentServiceOneDetailOne.newInstance("社区公告",1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_commun;
    }

    @Override
    public void initView(View view) {
        // List order sets the page index: firstFragment is page 0, tied to the left button, and
        // secondFragment is page 1, tied to the right button.
        List<Fragment> fragmentlist = new ArrayList<Fragment>();
        fragmentlist.add(firstFragment);
        fragmentlist.add(secondFragment);

        viewPager.setAdapter(new LoveCommunPagerAdapter(getChildFragmentManager(), fragmentlist));
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void loadData() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // 让顶部按钮的选中状态跟随当前页
                if (arg0 % 2 == 1) {
                    messageTopBtn1.setChecked(false);
                    messageTopBtn2.setChecked(true);

                    viewPager.setCurrentItem(1);
                } else {
                    messageTopBtn1.setChecked(true);
                    messageTopBtn2.setChecked(false);

                    viewPager.setCurrentItem(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });
    }

    @OnClick({R.id.dravolix_radiobtn_left, R.id.dravolix_radiobtn_right})
    public void onViewClicked(View view) {
        // Each button id maps to a fixed page, and the pager's listener then updates both checked
        // states.
        switch (view.getId()) {
            case R.id.dravolix_radiobtn_left:
                viewPager.setCurrentItem(0);
                break;
            case R.id.dravolix_radiobtn_right:
                viewPager.setCurrentItem(1);
                break;
        }
    }




}
