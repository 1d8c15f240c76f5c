/*
 * Butter Knife's binder for NewsDetailActivity: bind casts the target and returns a new
 * NewsDetailActivityUnbinder, which performs all view lookups and click wiring in its constructor.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class NewsDetailActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (NewsDetailActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, final NewsDetailActivity activity, Object source) {
        return new NewsDetailActivityUnbinder(activity,finder,source);
    }


}
