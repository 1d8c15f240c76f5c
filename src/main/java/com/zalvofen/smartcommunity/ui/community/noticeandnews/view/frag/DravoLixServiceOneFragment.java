/*
 * Hosts a tab strip over a ViewPager whose pages come from the fragments list. onCreate adds a
 * single DravoLixFragmentServiceOneDetailOne with type 1, so the pager shows the community notice
 * list. initView hands that same list to FragmentsPagerAdapter and links the TabLayout to the
 * pager.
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

/**
 * Note：爱心社区 --->相关公告内容
 */
public class DravoLixServiceOneFragment extends BaseFragment {

    @BindView(R.id.love_commun_service_tablayout)
    TabLayout loveCommunServiceTablayout;
    @BindView(R.id.love_commun_service_pager)
    ViewPager loveCommunServicePager;

    /**
     * Filled in onCreate, and the same list object is handed to the pager adapter in initView.
     */
    private List<Fragment> fragments=new ArrayList<>();

    public static DravoLixServiceOneFragment newInstance() {
        DravoLixServiceOneFragment fragment = new DravoLixServiceOneFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_commun_service;
    }

    @Override
    public void initView(View view) {

        FragmentsPagerAdapter pagerAdapter = new FragmentsPagerAdapter(getFragmentManager(), fragments);
        loveCommunServicePager.setAdapter(pagerAdapter);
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

        // Type 1 makes the child fragment build the notice adapter and load notices.
        DravoLixFragmentServiceOneDetailOne detailFragment=DravoLixFragmentServiceOneDetailOne.newInstance("相关公告",1);
        fragments.add(detailFragment);

    }
}
