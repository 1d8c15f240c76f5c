/*
 * ButterKnife ViewBinder for the search-history row holder. It creates a
 * SearchHistoryAdapterUnbinder, whose constructor does the view lookups.
 */
package com.zalvofen.smartcommunity.ui.near.map.adapter;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class SearchHistoryAdapter$ViewHolder_ViewBinder implements ViewBinder<SearchHistoryAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final SearchHistoryAdapter.ViewHolder target,
      Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, final SearchHistoryAdapter.ViewHolder target, Object source) {
    return new SearchHistoryAdapterUnbinder<>(target, finder, source);
  }
}
