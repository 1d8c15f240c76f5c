/*
 * Butter Knife's entry point for WalletWithdrawActivity; bind() returns a WalletWithdrawBinding,
 * which serves as the caller's Unbinder.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletWithdrawActivity_ViewBinder implements ViewBinder<WalletWithdrawActivity> {
  @Override
  public Unbinder bind(Finder finder, final WalletWithdrawActivity target, Object source) {
    return new WalletWithdrawBinding<>(target, finder, source);
  }
}
