package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import ap.b_2;
import ap.g_2;

import butterknife.Unbinder;

public final class ChargingChooseTimeFragment_ViewBinder implements g_2<ChargingChooseTimeFragment> {
  @Override
  public Unbinder bind(b_2 finder, ChargingChooseTimeFragment target, Object source) {
    return new ChargingChooseTimeFragmentUnbinder<>(target, finder, source);
  }
}
