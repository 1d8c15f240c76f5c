/*
 * Binds a PayMoldActivity by passing finder, target and source to a new PayMoldActivityBinding,
 * returned as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMoldActivity_ViewBinder implements ViewBinder<PayMoldActivity> {
  @Override
  public Unbinder bind(Finder finder, PayMoldActivity target, Object source) {
    return new PayMoldActivityBinding<>(target, finder, source);
  }
}
