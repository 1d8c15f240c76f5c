/*
 * Binds a DravoLixServiceThreeFragment's TabLayout and ViewPager from source using the _three ids
 * of its layout. On unbind it nulls both fields so the fragment no longer holds the views.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class DravoLixServiceThreeFragmentUnbinder<T extends DravoLixServiceThreeFragment> implements Unbinder {

    protected T target;

    public DravoLixServiceThreeFragmentUnbinder(T target, Finder finder, Object source) {
        // Stored first so unbind can later clear the same fragment.
        this.target = target;
        target.loveCommunServiceTablayout = finder.findRequiredViewAsType(source, R.id.love_commun_service_tablayout_three, "field 'loveCommunServiceTablayout'", TabLayout.class);
        target.loveCommunServicePager = finder.findRequiredViewAsType(source, R.id.love_commun_service_pager_three, "field 'loveCommunServicePager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: after the first one, target is null and this throws
        // IllegalStateException.
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        target.loveCommunServiceTablayout = null;
        target.loveCommunServicePager = null;
        this.target = null;
    }
}
