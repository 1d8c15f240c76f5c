/*
 * Entry point for binding a ChargingPileVipCardPayActivity: bind does every lookup and listener
 * setup in the binder's constructor and returns it as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ChargingPileVipCardPayActivity_ViewBinder implements ViewBinder<ChargingPileVipCardPayActivity> {
  @Override
  public Unbinder bind(Finder finder, ChargingPileVipCardPayActivity target, Object source) {
    return new ChargingPileVipCardPayBinder<>(target, finder, source);
  }
}
