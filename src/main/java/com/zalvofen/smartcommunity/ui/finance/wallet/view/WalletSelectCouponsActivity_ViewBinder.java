/*
 * Connects WalletSelectCouponsActivity to Butterknife's ViewBinder contract: bind forwards to
 * bindActivity, which returns a WalletSelectCouponsBinding for the target, finder and source as
 * the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletSelectCouponsActivity_ViewBinder implements ViewBinder<WalletSelectCouponsActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletSelectCouponsActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, WalletSelectCouponsActivity target, Object source) {
    return new WalletSelectCouponsBinding<>(target, finder, source);
  }
}
