/*
 * Lets ButterKnife bind SelectorDeliveryAddressActivity: it casts the target and passes it, the
 * finder and the view source to SelectorDeliveryAddressBinding, returned as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class SelectorDeliveryAddressActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (SelectorDeliveryAddressActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, SelectorDeliveryAddressActivity target,
      Object source) {
    return new SelectorDeliveryAddressBinding<>(target, finder, source);
  }
}
