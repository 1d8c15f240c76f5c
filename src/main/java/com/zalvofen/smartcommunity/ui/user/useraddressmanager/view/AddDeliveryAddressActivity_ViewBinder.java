/*
 * Binds AddDeliveryAddressActivity by delegating bind to createUnbinder, which returns an
 * AddDeliveryAddressBinding built from the target, finder and source, as the Butterknife Unbinder
 * for that activity.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class AddDeliveryAddressActivity_ViewBinder implements ViewBinder<AddDeliveryAddressActivity> {
  @Override public Unbinder bind(final Finder finder, final AddDeliveryAddressActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final AddDeliveryAddressActivity target,
      Object source) {
    return new AddDeliveryAddressBinding<>(target, finder, source);
  }
}
