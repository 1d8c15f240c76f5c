/*
 * Connects WalletVipCardDetailActivity to Butterknife's ViewBinder contract: bind forwards to
 * bindActivity, which returns a WalletVipCardDetailBinding for the target, finder and source as
 * the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletVipCardDetailActivity_ViewBinder implements ViewBinder<WalletVipCardDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletVipCardDetailActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, WalletVipCardDetailActivity target, Object source) {
    return new WalletVipCardDetailBinding<>(target, finder, source);
  }
}
