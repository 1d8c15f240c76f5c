/*
 * Butter Knife's binder for InformationActivity: bind casts the target and returns a new
 * InformationActivityUnbinder, whose constructor does the binding.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class InformationActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (InformationActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder,final InformationActivity activity, Object source) {
        return new InformationActivityUnbinder(activity,finder,source);
    }


}
