/*
 * Holds the fragment whose recycler view it injected, assigning that required view at construction
 * and clearing it on unbind.
 */
package com.zalvofen.smartcommunity.ui.main.my.view;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class MyFragmentUnbinder<T extends MyFragment> implements Unbinder {
  protected T target;

  public MyFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.my_fragment_recycler_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
