/*
 * Implements Butter Knife's ViewBinder for RepairCallBackDetailActivity by casting the target and
 * passing it, the finder and the source to a new RepairCallBackDetailBinder, which is returned as
 * the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class RepairCallBackDetailActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinder(finder, (RepairCallBackDetailActivity) target, source);
    }

    public Unbinder createBinder(Finder finder, RepairCallBackDetailActivity target, Object source) {
        return new RepairCallBackDetailBinder<>(target, finder, source);
    }
}
