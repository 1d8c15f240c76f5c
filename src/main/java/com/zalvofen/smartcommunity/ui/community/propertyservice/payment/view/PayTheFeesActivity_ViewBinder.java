/*
 * Binds a PayTheFeesActivity by passing finder, target and source to a new
 * PayTheFeesActivityBinding, returned as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayTheFeesActivity_ViewBinder implements ViewBinder<PayTheFeesActivity> {
  @Override
  public Unbinder bind(Finder finder, PayTheFeesActivity target, Object source) {
    return new PayTheFeesActivityBinding<>(target, finder, source);
  }
}
