/*
 * Gives the settings activity its binder: bind passes the target, Finder and source to a
 * FunctionSettingActivityUnbinder, whose constructor does the lookups, and returns it for later
 * release.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class FunctionSettingActivity_ViewBinder implements ViewBinder<FunctionSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, FunctionSettingActivity target, Object source) {
    return new FunctionSettingActivityUnbinder<>(target, finder, source);
  }
}
