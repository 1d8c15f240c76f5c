/*
 * Binder for the account-binding activity: bind returns a new FunctionSettingBindActivityUnbinder,
 * whose constructor performs all view lookups and listener wiring.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class FunctionSettingBindActivity_ViewBinder implements ViewBinder<FunctionSettingBindActivity> {
  @Override
  public Unbinder bind(Finder finder, FunctionSettingBindActivity target, Object source) {
    return new FunctionSettingBindActivityUnbinder<>(target, finder, source);
  }
}
