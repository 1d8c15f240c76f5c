/*
 * Adapts the generic binder entry point to RepairCallBackDetailCommActivity. bind casts the
 * target, so any other type fails with ClassCastException. bindActivity returns a new
 * RepairCallBackDetailCommBinder as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairCallBackDetailCommActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        return bindActivity(finder, (RepairCallBackDetailCommActivity)target, source);
    }

    public Unbinder bindActivity(final Finder finder, final RepairCallBackDetailCommActivity activity, Object source) {
        return new RepairCallBackDetailCommBinder(activity, finder, source);
    }
}
