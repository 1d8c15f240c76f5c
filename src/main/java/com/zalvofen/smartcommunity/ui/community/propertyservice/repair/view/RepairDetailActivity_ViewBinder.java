/*
 * Adapts the generic binder entry point to RepairDetailActivity. bind casts the target, so any
 * other type fails with ClassCastException. bindActivity returns a new RepairDetailBinder as the
 * Unbinder.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairDetailActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        return bindActivity(finder, (RepairDetailActivity)target, source);
    }

    public Unbinder bindActivity(final Finder finder, final RepairDetailActivity activity, Object source) {
        return new RepairDetailBinder(activity, finder, source);
    }
}
