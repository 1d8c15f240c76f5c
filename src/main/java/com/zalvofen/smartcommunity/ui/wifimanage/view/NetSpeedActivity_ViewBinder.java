/*
 * bind casts the untyped target to NetSpeedActivity, which throws ClassCastException for any other
 * type. It then returns a NetSpeedActivityBinding built from that target, the finder and the
 * source as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.wifimanage.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class NetSpeedActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (NetSpeedActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, NetSpeedActivity target, Object source) {
    return new NetSpeedActivityBinding<>(target, finder, source);
  }
}
