/*
 * Binds the adapter's ViewHolder for Butter Knife. bind casts the untyped target to
 * DravoLixFragmentServiceTwoDetailTwoAdapter.ViewHolder, and bindViewHolder passes it to
 * DravoLixViewHolderUnbinder, which does the view lookups and is returned as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view.frag;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class DravoLixFragmentServiceTwoDetailTwoAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindViewHolder(finder, (DravoLixFragmentServiceTwoDetailTwoAdapter.ViewHolder) target, source);
  }

  public Unbinder bindViewHolder(butterknife.internal.Finder finder, DravoLixFragmentServiceTwoDetailTwoAdapter.ViewHolder target, Object source) {
    return new DravoLixViewHolderUnbinder<>(target, finder, source);
  }
}
