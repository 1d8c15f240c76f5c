/*
 * Connects WalletSelectCityActivity to Butterknife's ViewBinder contract: bind forwards to
 * bindActivity, which returns a WalletSelectCityBinding for the target, finder and source as the
 * Unbinder.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletSelectCityActivity_ViewBinder implements ViewBinder<WalletSelectCityActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletSelectCityActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, WalletSelectCityActivity target, Object source) {
    return new WalletSelectCityBinding<>(target, finder, source);
  }
}
