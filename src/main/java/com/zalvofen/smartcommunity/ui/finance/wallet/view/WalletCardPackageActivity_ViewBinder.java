/*
 * Butter Knife binder for WalletCardPackageActivity. bind casts the untyped target, which throws
 * ClassCastException for any other type, and createUnbinder returns a
 * WalletCardPackageActivityUnbinder built from the target, finder and source.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletCardPackageActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (WalletCardPackageActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, WalletCardPackageActivity target,
      Object source) {
    return new WalletCardPackageActivityUnbinder<>(target, finder, source);
  }
}
