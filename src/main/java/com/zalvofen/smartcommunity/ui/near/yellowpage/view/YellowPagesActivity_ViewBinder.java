/*
 * Binds a YellowPagesActivity by delegating to createUnbinder. That method builds a
 * YellowPagesActivityUnbinder, which does the view lookups and listener setup at once and is
 * returned for a later unbind.
 */
package com.zalvofen.smartcommunity.ui.near.yellowpage.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class YellowPagesActivity_ViewBinder implements ViewBinder<YellowPagesActivity> {
  @Override
  public Unbinder bind(Finder finder, final YellowPagesActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final YellowPagesActivity target,
      Object source) {
    return new YellowPagesActivityUnbinder<>(target, finder, source);
  }
}
