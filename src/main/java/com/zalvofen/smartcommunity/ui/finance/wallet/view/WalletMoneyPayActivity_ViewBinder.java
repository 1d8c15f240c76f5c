/*
 * Butter Knife binder for WalletMoneyPayActivity: bind passes the target, finder and source to a
 * new WalletMoneyPayActivityUnbinder and returns it.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class WalletMoneyPayActivity_ViewBinder implements ViewBinder<WalletMoneyPayActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletMoneyPayActivity target, Object source) {
    return new WalletMoneyPayActivityUnbinder<>(target, finder, source);
  }
}
