package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import binder.TargetBinder;
import binder.ViewFinder;

import butterknife.Unbinder;

/**
 * Binding work is delegated to AddDeliveryAddressBinding, and both methods return that object as
 * the Unbinder.
 */
public final class AddDeliveryAddressActivity_ViewBinder implements TargetBinder<AddDeliveryAddressActivity> {
  @Override public Unbinder bind(final ViewFinder finder, final AddDeliveryAddressActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final ViewFinder finder, final AddDeliveryAddressActivity target,
      Object source) {
    return new AddDeliveryAddressBinding<>(target, finder, source);
  }
}
