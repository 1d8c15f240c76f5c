/*
 * Casts the untyped target to HomeFragment and returns a HomeFragmentUnbinder, which does the
 * field binding in its constructor.
 */
package com.zalvofen.smartcommunity.ui.main.home.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class HomeFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (HomeFragment)target, source);
  }

  public Unbinder createUnbinder(Finder finder, HomeFragment target, Object source) {
    return new HomeFragmentUnbinder(target, finder, source);
  }
}
