/*
 * Binds a MainActivity by passing the Finder, target and source to a new MainActivityUnbinder,
 * which does its lookup in the constructor and is returned for a later unbind.
 */
package com.zalvofen.smartcommunity.ui.main.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, final MainActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, final MainActivity target, Object source) {
    return new MainActivityUnbinder<>(target, finder, source);
  }
}
