package com.zalvofen.smartcommunity.ui.utils;

import ap.g_2;

import butterknife.Unbinder;

/**
 * Casts the target to MyWebActivity, so any other type throws ClassCastException.
 */
public final class MyWebActivity_ViewBinder implements g_2 {
  @Override
  public Unbinder bind(ap.b_2 finder, Object target, Object source) {
    return createUnbinder(finder, (MyWebActivity) target, source);
  }

  public Unbinder createUnbinder(ap.b_2 finder, MyWebActivity target, Object source) {
    return new MyWebActivityUnbinder<>(target, finder, source);
  }
}
