/*
 * Binds the grid adapter's ViewHolder: bind calls createUnbinder, which constructs a
 * MyFragmentGridViewHolderUnbinder that fills the holder's icon and title fields from the source
 * view at once and is returned so those fields can be cleared later.
 */
package com.zalvofen.smartcommunity.ui.main.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFragmentGridViewAdapter$ViewHolder_ViewBinder implements ViewBinder<MyFragmentGridViewAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final MyFragmentGridViewAdapter.ViewHolder target,
      Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, final MyFragmentGridViewAdapter.ViewHolder target, Object source) {
    return new MyFragmentGridViewHolderUnbinder<>(target, finder, source);
  }
}
