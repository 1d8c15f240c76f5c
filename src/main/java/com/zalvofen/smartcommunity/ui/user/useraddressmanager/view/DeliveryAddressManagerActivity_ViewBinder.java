/*
 * Lets ButterKnife bind DeliveryAddressManagerActivity: it casts the target and passes it, the
 * finder and the view source to DeliveryAddressManagerBinding, returned as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class DeliveryAddressManagerActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (DeliveryAddressManagerActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, DeliveryAddressManagerActivity target,
      Object source) {
    return new DeliveryAddressManagerBinding<>(target, finder, source);
  }
}
