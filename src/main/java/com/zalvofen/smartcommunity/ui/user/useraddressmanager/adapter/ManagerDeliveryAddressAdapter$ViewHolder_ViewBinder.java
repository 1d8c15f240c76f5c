/*
 * ButterKnife binder for ManagerDeliveryAddressAdapter.ViewHolder. bind delegates to
 * createUnbinder, whose ManagerDeliveryAddressViewHolderUnbinder constructor looks up and assigns
 * the holder's views.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ManagerDeliveryAddressAdapter$ViewHolder_ViewBinder implements ViewBinder<ManagerDeliveryAddressAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ManagerDeliveryAddressAdapter.ViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      ManagerDeliveryAddressAdapter.ViewHolder target, Object source) {
    return new ManagerDeliveryAddressViewHolderUnbinder<>(target, finder, source);
  }
}
