/*
 * Butterknife binder for BusinessMapActivity: bind casts the source to that activity and returns a
 * new BusinessMapActivityUnbinder built from the target, finder and root.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class BusinessMapActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object source, Object root) {
        // The cast throws ClassCastException if source is any other type.
        return this.createUnbinder(finder, (BusinessMapActivity) source, root);
    }

    public Unbinder createUnbinder(Finder finder, BusinessMapActivity target, Object root) {
        return new BusinessMapActivityUnbinder<>(target, finder, root);
    }
}
