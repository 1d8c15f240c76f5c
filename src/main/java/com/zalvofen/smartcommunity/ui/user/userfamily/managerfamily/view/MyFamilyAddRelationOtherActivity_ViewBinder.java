/*
 * Entry point for MyFamilyAddRelationOtherActivity: bind passes the target, finder and source to a
 * new MyFamilyAddRelationOtherActivityBinder and returns it as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFamilyAddRelationOtherActivity_ViewBinder implements ViewBinder<MyFamilyAddRelationOtherActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyFamilyAddRelationOtherActivity target, Object source) {
    return new MyFamilyAddRelationOtherActivityBinder<>(target, finder, source);
  }
}
