/*
 * Implements ButterKnife's ViewBinder for ChargingChooseActivity. bind delegates to createBinder,
 * which returns a ChargingChooseActivityBinder; its constructor does every lookup, and the
 * returned Unbinder releases them.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ChargingChooseActivity_ViewBinder implements ViewBinder<ChargingChooseActivity> {
  @Override
  public Unbinder bind(Finder finder, ChargingChooseActivity target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, ChargingChooseActivity target, Object source) {
    return new ChargingChooseActivityBinder<>(target, finder, source);
  }
}
