/*
 * Connects RepairBussBackActivity to ButterKnife: bind creates the binding that fills the
 * activity's views and listeners, and returns it as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class RepairBussBackActivity_ViewBinder implements ViewBinder<RepairBussBackActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairBussBackActivity target, Object source) {
    return new RepairBussBackBinding<>(target, finder, source);
  }
}
