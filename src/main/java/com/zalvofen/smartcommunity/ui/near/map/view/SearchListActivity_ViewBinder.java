/*
 * Casts the activity to SearchListActivity and returns a SearchListActivityUnbinder, which sets up
 * every binding in its constructor; any other activity type fails the cast.
 */
package com.zalvofen.smartcommunity.ui.near.map.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class SearchListActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object activity, Object source) {
        return bindActivity(finder, (SearchListActivity) activity, source);
    }

    public Unbinder bindActivity(Finder finder, SearchListActivity activity, Object source) {
        return new SearchListActivityUnbinder<>(activity, finder, source);

    }
}
