/*
 * Binds and releases two views of a DravoLixFragmentServiceOneDetailOne. The constructor looks
 * each one up by id in source through the Finder and stores it in the fragment's fields. unbind
 * clears them again, and may be called only once per instance.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class DravoLixFragmentServiceOneDetailOneUnbinder<T extends DravoLixFragmentServiceOneDetailOne> implements Unbinder {

    protected T target;

    public DravoLixFragmentServiceOneDetailOneUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_love_commun_detail_frame, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recycleView=finder.findRequiredViewAsType(source,R.id.fragment_love_commun_detail_lv,"field 'recycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        target.smartRefreshLayout = null;
        target.recycleView=null;
        this.target = null;
    }
}
