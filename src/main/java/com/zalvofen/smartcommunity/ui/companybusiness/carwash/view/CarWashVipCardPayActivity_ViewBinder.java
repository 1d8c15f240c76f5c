/*
 * Entry point for binding a CarWashVipCardPayActivity: bind does every lookup and listener setup
 * through the binder's constructor and returns the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class CarWashVipCardPayActivity_ViewBinder implements ViewBinder<CarWashVipCardPayActivity> {
  @Override
  public Unbinder bind(Finder finder, CarWashVipCardPayActivity target, Object source) {
    return new CarWashVipCardPayBinder<>(target, finder, source);
  }
}
