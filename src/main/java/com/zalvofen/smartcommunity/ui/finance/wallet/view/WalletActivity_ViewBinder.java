/*
 * Butter Knife binder for WalletActivity. bind casts the untyped target, which throws
 * ClassCastException for any other type, and createUnbinder returns a WalletActivityUnbinder built
 * from the target, finder and source.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (WalletActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, WalletActivity target, Object source) {
    return new WalletActivityUnbinder<>(target, finder, source);
  }
}
