/*
 * Binds the history row's keyword text and delete icon to the ViewHolder's fields by id through
 * the Finder, and sets them back to null on unbind. The target is kept only until unbind, so
 * unbind works once per instance.
 */
package com.zalvofen.smartcommunity.ui.near.map.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class SearchHistoryAdapterUnbinder<T extends SearchHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SearchHistoryAdapterUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.searchHistoryItemKeywory = finder.findRequiredViewAsType(source, R.id.search_history_item_keywory, "field 'searchHistoryItemKeywory'", TextView.class);
    target.searchHistoryItemDelete = finder.findRequiredViewAsType(source, R.id.search_history_item_delete, "field 'searchHistoryItemDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchHistoryItemKeywory = null;
    target.searchHistoryItemDelete = null;

    this.target = null;
  }
}
