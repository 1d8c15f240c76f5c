/*
 * Butter Knife view binder for PayTypeAdapter's row holder: it delegates all field lookups to
 * PayTypeViewHolderBinder.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.adapter;

import butterknife.Unbinder;

public final class PayTypeAdapter$ViewHolder_ViewBinder
    implements butterknife.internal.ViewBinder<PayTypeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, PayTypeAdapter.ViewHolder target, Object source) {
    // The returned Unbinder is the only way to clear the holder's fields later.
    return new PayTypeViewHolderBinder<>(target, finder, source);
  }
}
