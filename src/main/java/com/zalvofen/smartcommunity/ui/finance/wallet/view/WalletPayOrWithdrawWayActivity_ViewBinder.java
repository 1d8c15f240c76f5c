/*
 * Connects WalletPayOrWithdrawWayActivity to Butterknife's ViewBinder contract: bind forwards to
 * bindActivity, which returns a WalletPayOrWithdrawWayBinding built from the target, finder and
 * source as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletPayOrWithdrawWayActivity_ViewBinder implements ViewBinder<WalletPayOrWithdrawWayActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletPayOrWithdrawWayActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, WalletPayOrWithdrawWayActivity target, Object source) {
    return new WalletPayOrWithdrawWayBinding<>(target, finder, source);
  }
}
