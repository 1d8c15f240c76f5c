/*
 * ButterKnife entry point for ChargingActivity. bind casts the untyped target to ChargingActivity,
 * and createUnbinder returns a ChargingActivityBinder built from that target, the finder and the
 * source.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ChargingActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // Throws ClassCastException if the target is not a ChargingActivity.
    return createUnbinder(finder, (ChargingActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, ChargingActivity target, Object source) {
    return new ChargingActivityBinder<>(target, finder, source);
  }
}
