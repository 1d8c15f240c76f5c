/*
 * Ties the refund form activity into the view binder: bind casts the target and delegates, and
 * bindActivity returns a ReimburseApplyBinding that serves as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ReimburseApplyActivity_ViewBinder implements ViewBinder {


    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Casts the untyped target to the refund form activity and passes it on with the finder
        // and source unchanged.
        return bindActivity(finder,(ReimburseApplyActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, ReimburseApplyActivity target, Object source) {
        return new ReimburseApplyBinding<>(target, finder, source);
    }
}
