/*
 * Implements ButterKnife's ViewBinder for ChargingShutdownActivity: bind delegates to
 * createBinder, which returns a new ChargingShutdownActivityBinder that does the lookups and later
 * unbinds.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ChargingShutdownActivity_ViewBinder implements ViewBinder<ChargingShutdownActivity> {
  @Override
  public Unbinder bind(Finder finder, ChargingShutdownActivity target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, ChargingShutdownActivity target, Object source) {
    return new ChargingShutdownActivityBinder<>(target, finder, source);
  }
}
