/*
 * Butter Knife binder for WalletParticularsListActivity: bind passes the target, finder and source
 * to a new WalletParticularsListBinding and returns it.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class WalletParticularsListActivity_ViewBinder implements ViewBinder<WalletParticularsListActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletParticularsListActivity target, Object source) {
    return new WalletParticularsListBinding<>(target, finder, source);
  }
}
