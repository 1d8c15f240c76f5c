/*
 * Butterknife binder for BusinessVipCardBuyListActivity: bind casts the source object to that
 * activity and returns a new BusinessVipCardBuyListActivityUnbinder built from the target, finder
 * and root.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class BusinessVipCardBuyListActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object source, Object root) {
        return this.createUnbinder(finder, (BusinessVipCardBuyListActivity) source, root);
    }

    public Unbinder createUnbinder(Finder finder, BusinessVipCardBuyListActivity target, Object root) {
        return new BusinessVipCardBuyListActivityUnbinder<>(target, finder, root);
    }
}
