/*
 * Butter Knife binder for WalletCouponsActivity. bind casts the untyped target, which throws
 * ClassCastException for any other type, and createUnbinder returns a
 * WalletCouponsActivityUnbinder built from the target, finder and source.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletCouponsActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (WalletCouponsActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, WalletCouponsActivity target, Object source) {
    return new WalletCouponsActivityUnbinder<>(target, finder, source);
  }
}
