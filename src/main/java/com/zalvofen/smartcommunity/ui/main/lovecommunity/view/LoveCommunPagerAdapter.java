/*
 * Pager adapter that serves a caller-supplied list of fragments by index, with the list order as
 * the page order.
 */
package com.zalvofen.smartcommunity.ui.main.lovecommunity.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 描述:爱社区适配器
 */
public class LoveCommunPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, not copied, and may be null; in that case getCount reports 0 pages.
     */
    private List<Fragment> fragments;
    /**
     * 有参数的构造函数
     */
    public LoveCommunPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public Fragment getItem(int i) {
        return fragments != null ? fragments.get(i) : null;
    }
    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // The page title comes from the fragment's arguments Bundle under the key "title", so
        // every fragment in the list needs arguments that hold that key.
        return this.fragments.get(position).getArguments().getString("title");
    }
}
