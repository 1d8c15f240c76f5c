package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import ap.b_2;
import ap.g_2;

import butterknife.Unbinder;

/**
 * Returns the unbinder that fills and later clears this fragment's bound views.
 */
public final class ChargingChooseSocketFragment_ViewBinder implements g_2<ChargingChooseSocketFragment> {
  @Override
  public Unbinder bind(b_2 finder, ChargingChooseSocketFragment target, Object source) {
    return new ChargingChooseSocketFragmentUnbinder<>(target, finder, source);
  }
}
