/*
 * Binds a MyFragment by creating a MyFragmentUnbinder, which performs the view lookup at once and
 * is returned as the handle that later clears it.
 */
package com.zalvofen.smartcommunity.ui.main.my.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
  @Override
  public Unbinder bind(Finder finder, MyFragment target, Object source) {
    return new MyFragmentUnbinder<>(target, finder, source);
  }
}
