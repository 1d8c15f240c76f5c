/*
 * Entry point for view binding of the time fragment. bind returns the unbinder that sets the
 * fields and click listeners and later removes them.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ChargingChooseTimeFragment_ViewBinder implements ViewBinder<ChargingChooseTimeFragment> {
  @Override
  public Unbinder bind(Finder finder, ChargingChooseTimeFragment target, Object source) {
    return new ChargingChooseTimeFragmentUnbinder<>(target, finder, source);
  }
}
