/*
 * ButterKnife binder for SelectorDeliveryAddressAdapter.ViewHolder. bind hands off to
 * createUnbinder, which builds a SelectorDeliveryAddressViewHolderUnbinder whose constructor finds
 * and assigns the three views.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class SelectorDeliveryAddressAdapter$ViewHolder_ViewBinder implements ViewBinder<SelectorDeliveryAddressAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, SelectorDeliveryAddressAdapter.ViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      SelectorDeliveryAddressAdapter.ViewHolder target, Object source) {
    return new SelectorDeliveryAddressViewHolderUnbinder<>(target, finder, source);
  }
}
