/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields from source by id, and fails if
 * either view is missing or of another class. unbind nulls both fields and can run only once.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

import butterknife.internal.Finder;

public class MyFamilyFragmentBinder<T extends MyFamilyFragment> implements Unbinder {
    protected T target;

    public MyFamilyFragmentBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragment_family_lv, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.family_list_view_frame, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.smartRefreshLayout = null;

        this.target = null;
    }
}
