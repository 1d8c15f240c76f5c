/*
 * Connects WalletRechargeSuccessActivity to Butterknife's ViewBinder contract: bind forwards to
 * bindActivity, which returns a WalletRechargeSuccessBinding for the target, finder and source as
 * the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletRechargeSuccessActivity_ViewBinder implements ViewBinder<WalletRechargeSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletRechargeSuccessActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, WalletRechargeSuccessActivity target, Object source) {
    return new WalletRechargeSuccessBinding<>(target, finder, source);
  }
}
