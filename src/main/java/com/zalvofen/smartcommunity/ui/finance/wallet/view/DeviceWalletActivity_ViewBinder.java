/*
 * Maps ButterKnife's generic bind call onto the binder for DeviceWalletActivity.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 设备钱包
 */
public final class DeviceWalletActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The target must be a DeviceWalletActivity or the cast throws.
    return bindActivity(finder, (DeviceWalletActivity)target, source);
  }

  public Unbinder bindActivity(Finder finder, DeviceWalletActivity target, Object source) {
    return new DeviceWalletActivityUnbinder<>(target, finder, source);
  }
}
