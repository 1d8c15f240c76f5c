/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout in the source when constructed and
 * assigns them to its fields. unbind nulls both fields and drops the target.
 * findRequiredViewAsType throws when an id is absent or has another view type, so the layout must
 * contain both ids.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view.frg;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class CardPackageUnbinder<T extends CardPackageFragment>
        implements Unbinder {
    protected T target;

    public CardPackageUnbinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.recyclerView = finder.findRequiredViewAsType(
                source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = finder.findRequiredViewAsType(
                source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        this.target = null;
    }
}
