/*
 * Supplies a fixed list of fragments to a pager, one page per fragment. Each page title is read
 * from the "title" string in that fragment's arguments.
 */
package family.manage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or an out-of-range position returns null instead of throwing.
        return fragments != null && fragments.size() > position ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return null != fragments ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this requires a non-null list, a valid position and non-null arguments;
        // a missing "title" key yields a null title.
        return fragments.get(position).getArguments().getString("title");
    }
}
