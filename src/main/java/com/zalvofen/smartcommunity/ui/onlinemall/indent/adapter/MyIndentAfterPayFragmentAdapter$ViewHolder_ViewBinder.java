/*
 * Binds the adapter's ViewHolder for Butter Knife. bind casts the untyped target to
 * MyIndentAfterPayFragmentAdapter.ViewHolder, and bindViewHolder passes it to
 * MyIndentAfterPayViewHolderUnbinder, which finds the views and is returned as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.adapter;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MyIndentAfterPayFragmentAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindViewHolder(finder, (MyIndentAfterPayFragmentAdapter.ViewHolder) target, source);
  }

  public Unbinder bindViewHolder(butterknife.internal.Finder finder, MyIndentAfterPayFragmentAdapter.ViewHolder target, Object source) {
    return new MyIndentAfterPayViewHolderUnbinder<>(target, finder, source);
  }
}
