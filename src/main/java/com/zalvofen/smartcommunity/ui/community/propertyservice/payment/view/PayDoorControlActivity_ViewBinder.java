/*
 * Binds PayDoorControlActivity by casting the target and returning a PayDoorControlActivityBinding
 * built from the target, finder and source, which acts as the returned Unbinder.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class PayDoorControlActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (PayDoorControlActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder,
      PayDoorControlActivity target, Object source) {
    return new PayDoorControlActivityBinding<>(target, finder, source);
  }
}
