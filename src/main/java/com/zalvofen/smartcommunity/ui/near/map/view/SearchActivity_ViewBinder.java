/*
 * Casts the activity to SearchActivity and returns a SearchActivityUnbinder, which binds all views
 * and click handlers as it is constructed.
 */
package com.zalvofen.smartcommunity.ui.near.map.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class SearchActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object activity, Object source) {
    return bindActivity(finder, (SearchActivity) activity, source);
  }
  public Unbinder bindActivity(Finder finder, SearchActivity activity, Object source) {
    return new SearchActivityUnbinder<>(activity, finder, source);

  }
}
