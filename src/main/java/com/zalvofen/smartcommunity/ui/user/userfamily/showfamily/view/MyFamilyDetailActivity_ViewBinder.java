/*
 * Casts the target to MyFamilyDetailActivity and returns a new MyFamilyDetailBinder, built from
 * the finder, target and source, as the Unbinder for that activity.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class MyFamilyDetailActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindDetail(finder, (MyFamilyDetailActivity) target, source);
  }

  public Unbinder bindDetail(butterknife.internal.Finder finder, MyFamilyDetailActivity target, Object source) {
    return new MyFamilyDetailBinder<>(target, finder, source);
  }
}
