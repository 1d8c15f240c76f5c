/*
 * Maps ButterKnife's generic bind call onto the binder for DeviceWalletGiveMoneyActivity.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 赠送金额页面，包括系统赠送金额
 */
public final class DeviceWalletGiveMoneyActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The target must be a DeviceWalletGiveMoneyActivity or the cast throws.
    return bindActivity(finder, (DeviceWalletGiveMoneyActivity)target, source);
  }

  public Unbinder bindActivity(Finder finder, DeviceWalletGiveMoneyActivity target,
      Object source) {
    return new DeviceWalletGiveMoneyActivityUnbinder<>(target, finder, source);
  }
}
