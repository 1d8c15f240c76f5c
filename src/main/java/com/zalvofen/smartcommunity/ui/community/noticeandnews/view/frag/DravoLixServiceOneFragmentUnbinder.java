/*
 * Wires a DravoLixServiceOneFragment to its tab layout and view pager. It looks them up by the
 * love_commun_service ids, not the _three ids used for the third service fragment. unbind releases
 * both views and the fragment.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class DravoLixServiceOneFragmentUnbinder<T extends DravoLixServiceOneFragment> implements Unbinder {

    protected T target;

    public DravoLixServiceOneFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.loveCommunServiceTablayout = finder.findRequiredViewAsType(source, R.id.love_commun_service_tablayout, "field 'loveCommunServiceTablayout'", TabLayout.class);
        // findRequiredViewAsType fails if the view is absent or not a ViewPager, so the layout
        // must contain this id.
        target.loveCommunServicePager = finder.findRequiredViewAsType(source, R.id.love_commun_service_pager, "field 'loveCommunServicePager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        target.loveCommunServiceTablayout = null;
        target.loveCommunServicePager = null;
        this.target = null;
    }
}
