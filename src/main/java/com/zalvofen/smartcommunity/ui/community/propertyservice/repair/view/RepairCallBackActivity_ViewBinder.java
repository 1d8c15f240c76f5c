/*
 * Implements ViewBinder for RepairCallBackActivity: bind casts the untyped target to that activity
 * and delegates to createBinding, which constructs the returned Unbinder.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class RepairCallBackActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // A target of any other type throws ClassCastException here.
        return createBinding(finder, (RepairCallBackActivity) target, source);
    }

    public Unbinder createBinding(Finder finder, final RepairCallBackActivity target, Object source) {
        return new RepairCallBackActivityUnbinder<>(target, finder, source);
    }
}
