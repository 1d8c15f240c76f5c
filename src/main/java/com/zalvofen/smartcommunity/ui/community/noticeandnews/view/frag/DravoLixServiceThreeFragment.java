/*
 * Shows a tab strip over a swipeable pager that holds two news pages. onCreate builds the two
 * child fragments, each with a title string and an index of 0 or 1, into the fragments list.
 * initView hands that same list to a FragmentsPagerAdapter and links the TabLayout to the pager.
 * setupViews and loadData do nothing here.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;

import family.manage.FragmentsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DravoLixServiceThreeFragment extends BaseFragment {

    @BindView(R.id.love_commun_service_tablayout_three)
    TabLayout loveCommunServiceTablayout;
    @BindView(R.id.love_commun_service_pager_three)
    ViewPager loveCommunServicePager;
    private List<Fragment> fragments = new ArrayList<>();

    public static DravoLixServiceThreeFragment newInstance() {
        DravoLixServiceThreeFragment fragment = new DravoLixServiceThreeFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_commun_service_three;
    }

    @Override
    public void initView(View view) {
        // The adapter is given the list filled in onCreate, and page order follows insertion
        // order, so fragmentOne is page 0 and fragmentTwo is page 1.
        FragmentsPagerAdapter adapter = new FragmentsPagerAdapter(getFragmentManager(), fragments);
        loveCommunServicePager.setAdapter(adapter);
        // Builds the tabs from the pager's adapter so that each tab matches one page.
        loveCommunServiceTablayout.setupWithViewPager(loveCommunServicePager);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DravoLixFragmentServiceThreeDetailOne fragmentOne = DravoLixFragmentServiceThreeDetailOne.newInstance("政府新闻", 0);
        DravoLixFragmentServiceThreeDetailTwo fragmentTwo = DravoLixFragmentServiceThreeDetailTwo.newInstance("政府公告", 1);
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
    }
}
