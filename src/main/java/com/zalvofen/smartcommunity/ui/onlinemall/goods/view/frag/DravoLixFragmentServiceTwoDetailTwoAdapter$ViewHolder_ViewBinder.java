package com.zalvofen.smartcommunity.ui.onlinemall.goods.view.frag;

import ap.g_2;

import butterknife.Unbinder;

/**
 * Binder for the adapter's ViewHolder. target must be that ViewHolder, or the cast throws
 * ClassCastException.
 */
public final class DravoLixFragmentServiceTwoDetailTwoAdapter$ViewHolder_ViewBinder implements g_2 {
  @Override
  public Unbinder bind(ap.b_2 finder, Object target, Object source) {
    return bindViewHolder(finder, (DravoLixFragmentServiceTwoDetailTwoAdapter.ViewHolder) target, source);
  }

  public Unbinder bindViewHolder(ap.b_2 finder, DravoLixFragmentServiceTwoDetailTwoAdapter.ViewHolder target, Object source) {
    return new DravoLixViewHolderUnbinder<>(target, finder, source);
  }
}
