/*
 * Ties the logistics activity into the view binder: bind casts the target to that activity, and
 * bindActivity returns a ReimburseApplyDetailReturnsBinding built from target, finder and source
 * as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.payafter.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ReimburseApplyDetailReturnsActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Casts the untyped target to the logistics activity and passes it on with the finder and
        // source unchanged.
        return bindActivity(finder,(ReimburseApplyDetailReturnsActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, ReimburseApplyDetailReturnsActivity target, Object source) {
        return new ReimburseApplyDetailReturnsBinding<>(target, finder, source);
    }
}
