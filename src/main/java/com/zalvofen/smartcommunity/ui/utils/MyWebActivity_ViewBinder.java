/*
 * Casts the bind target to MyWebActivity, which throws for any other type. It then returns a new
 * MyWebActivityUnbinder built from the finder, that activity and the view source.
 */
package com.zalvofen.smartcommunity.ui.utils;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MyWebActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return createUnbinder(finder, (MyWebActivity) target, source);
  }

  public Unbinder createUnbinder(butterknife.internal.Finder finder, MyWebActivity target, Object source) {
    return new MyWebActivityUnbinder<>(target, finder, source);
  }
}
