package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import ap.b_2;
import ap.g_2;

import butterknife.Unbinder;

/**
 * Returns the unbinder that fills and later clears this activity's bound views.
 */
public final class ChargingUnFinishIndentActivity_ViewBinder implements g_2<ChargingUnFinishIndentActivity> {
  @Override
  public Unbinder bind(b_2 finder, ChargingUnFinishIndentActivity target, Object source) {
    return new ChargingUnFinishIndentActivity_Unbinder<>(target, finder, source);
  }
}
