package com.zalvofen.smartcommunity.ui.onlinemall.indent.adapter;

import ap.g_2;

import butterknife.Unbinder;

/**
 * Binder for the after-pay ViewHolder. target must be that ViewHolder, or the cast throws
 * ClassCastException.
 */
public final class MyIndentAfterPayFragmentAdapter$ViewHolder_ViewBinder implements g_2 {
  @Override
  public Unbinder bind(ap.b_2 finder, Object target, Object source) {
    return bindViewHolder(finder, (MyIndentAfterPayFragmentAdapter.ViewHolder) target, source);
  }

  public Unbinder bindViewHolder(ap.b_2 finder, MyIndentAfterPayFragmentAdapter.ViewHolder target, Object source) {
    return new MyIndentAfterPayViewHolderUnbinder<>(target, finder, source);
  }
}
