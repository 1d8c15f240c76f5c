/*
 * Entry point for MyFamilyAddRelationActivity: bind passes the target, finder and source to a new
 * MyFamilyAddRelationActivityBinder and returns it as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFamilyAddRelationActivity_ViewBinder implements ViewBinder<MyFamilyAddRelationActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyFamilyAddRelationActivity target, Object source) {
    return new MyFamilyAddRelationActivityBinder<>(target, finder, source);
  }
}
