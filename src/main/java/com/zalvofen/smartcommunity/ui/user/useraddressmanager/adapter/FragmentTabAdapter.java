/*
 * Serves a fixed list of fragments as ViewPager pages and titles each tab from the fragment's
 * "title" argument.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or an out-of-range position yields null instead of throwing.
        return (list != null && list.size() > position) ? list.get(position) : null;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * 此方法用来显示tab上的名字
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Each fragment needs arguments holding a "title" string for its tab.
        return list.get(position).getArguments().getString("title");
    }
}
