/*
 * Casts the generic target to MyFamilyActivity and returns a new MyFamilyActivityUnbinder, whose
 * constructor does the view lookups and click wiring.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MyFamilyActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    // A target of any other type fails here with ClassCastException.
    return bindActivity(finder, (MyFamilyActivity) target, source);
  }

  public Unbinder bindActivity(butterknife.internal.Finder finder, MyFamilyActivity target, Object source) {
    return new MyFamilyActivityUnbinder<>(target, finder, source);
  }
}
