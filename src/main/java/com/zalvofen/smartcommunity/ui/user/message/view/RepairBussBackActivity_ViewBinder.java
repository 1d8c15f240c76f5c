package com.zalvofen.smartcommunity.ui.user.message.view;

import ap.b_2;
import ap.g_2;

import butterknife.Unbinder;

/**
 * Each call creates a new RepairBussBackBinding for the given activity.
 */
public final class RepairBussBackActivity_ViewBinder implements g_2<RepairBussBackActivity> {
  @Override
  public Unbinder bind(b_2 finder, RepairBussBackActivity target, Object source) {
    return new RepairBussBackBinding<>(target, finder, source);
  }
}
