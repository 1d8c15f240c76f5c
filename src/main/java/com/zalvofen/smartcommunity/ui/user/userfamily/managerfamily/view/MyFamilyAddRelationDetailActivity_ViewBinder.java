/*
 * Entry point for MyFamilyAddRelationDetailActivity: bind passes the target, finder and source to
 * a new MyFamilyAddRelationDetailActivityBinder and returns it as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFamilyAddRelationDetailActivity_ViewBinder implements ViewBinder<MyFamilyAddRelationDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyFamilyAddRelationDetailActivity target, Object source) {
    return new MyFamilyAddRelationDetailActivityBinder<>(target, finder, source);
  }
}
