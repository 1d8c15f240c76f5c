/*
 * Butter Knife's binder for NewAndHotNotiActivity: bind casts the target and hands it to a new
 * NewAndHotNotiActivityUnbinder, whose constructor does the view lookups.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class NewAndHotNotiActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (NewAndHotNotiActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, final NewAndHotNotiActivity activity, Object source) {
        return new NewAndHotNotiActivityUnbinder(activity,finder,source);
    }


}
