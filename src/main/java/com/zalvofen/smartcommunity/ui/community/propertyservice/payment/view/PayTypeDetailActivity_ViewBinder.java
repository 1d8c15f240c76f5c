/*
 * Binds a PayTypeDetailActivity by passing finder, target and source to a new
 * PayTypeDetailActivityBinding, returned as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayTypeDetailActivity_ViewBinder implements ViewBinder<PayTypeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PayTypeDetailActivity target, Object source) {
    return new PayTypeDetailActivityBinding<>(target, finder, source);
  }
}
