/*
 * Binds the refresh layout and RecyclerView of a DravoLixFragmentServiceThreeDetailOne from source
 * by id. On unbind it sets both fields back to null and drops its own reference to the fragment.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class DravoLixFragmentServiceThreeDetailOneUnbinder<T extends DravoLixFragmentServiceThreeDetailOne> implements Unbinder {

    protected T target;

    public DravoLixFragmentServiceThreeDetailOneUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_love_commun_detail_frame, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // Uses the same two view ids as the other detail-page unbinders; the quoted text only
        // names the field in the Finder's failure message.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragment_love_commun_detail_lv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        this.target = null;
    }
}
