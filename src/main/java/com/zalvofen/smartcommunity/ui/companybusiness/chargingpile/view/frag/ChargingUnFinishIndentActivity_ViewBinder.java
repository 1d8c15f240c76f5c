/*
 * Entry point for view binding of the unfinished-orders screen. bind returns the unbinder that
 * does the lookups and later clears them.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ChargingUnFinishIndentActivity_ViewBinder implements ViewBinder<ChargingUnFinishIndentActivity> {
  @Override
  public Unbinder bind(Finder finder, ChargingUnFinishIndentActivity target, Object source) {
    return new ChargingUnFinishIndentActivity_Unbinder<>(target, finder, source);
  }
}
