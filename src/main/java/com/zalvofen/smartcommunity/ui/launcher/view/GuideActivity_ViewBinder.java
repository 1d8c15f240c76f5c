/*
 * Entry point for ButterKnife binding of GuideActivity. bind casts the untyped target and
 * delegates to createUnbinder, whose new GuideActivityUnbinder binds the views immediately.
 */
package com.zalvofen.smartcommunity.ui.launcher.view;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class GuideActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target that is not a GuideActivity fails here with ClassCastException.
    return createUnbinder(finder, (GuideActivity)target, source);
  }

  public Unbinder createUnbinder(Finder finder, GuideActivity target, Object source) {
    return new GuideActivityUnbinder(target, finder, source);
  }
}
