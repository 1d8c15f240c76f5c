/*
 * Implements ButterKnife's ViewBinder for LauncherActivity. bind casts the target, and
 * createUnbinder builds a LauncherActivityUnbinder that binds immediately.
 */
package com.zalvofen.smartcommunity.ui.launcher.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class LauncherActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target of any other type fails here with ClassCastException.
    return createUnbinder(finder, (LauncherActivity)target, source);
  }

  public Unbinder createUnbinder(Finder finder, LauncherActivity target, Object source) {
    return new LauncherActivityUnbinder(target, finder, source);
  }
}
