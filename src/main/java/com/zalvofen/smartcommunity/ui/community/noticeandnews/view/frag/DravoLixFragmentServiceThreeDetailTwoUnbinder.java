/*
 * Holds the view bindings of a DravoLixFragmentServiceThreeDetailTwo: construction fetches a
 * SmartRefreshLayout and a RecyclerView by id and writes them into the fragment, and unbind nulls
 * them.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class DravoLixFragmentServiceThreeDetailTwoUnbinder<T extends DravoLixFragmentServiceThreeDetailTwo> implements Unbinder {

    protected T target;

    public DravoLixFragmentServiceThreeDetailTwoUnbinder(T target, Finder finder, Object source) {
        // target is stored before the lookups so unbind later clears the same fragment.
        this.target = target;
        target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_love_commun_detail_frame, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragment_love_commun_detail_lv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        // Clearing target last makes any later unbind hit the null check above and throw
        // IllegalStateException.
        this.target = null;
    }
}
