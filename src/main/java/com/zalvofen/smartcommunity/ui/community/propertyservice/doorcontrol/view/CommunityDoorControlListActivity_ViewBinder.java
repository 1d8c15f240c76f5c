/*
 * Binds a CommunityDoorControlListActivity by returning a new
 * CommunityDoorControlListActivityUnbinder built from the target, finder and source; that object
 * later undoes the bindings.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class CommunityDoorControlListActivity_ViewBinder implements ViewBinder<CommunityDoorControlListActivity> {
  @Override
  public Unbinder bind(Finder finder, CommunityDoorControlListActivity target, Object source) {
    return new CommunityDoorControlListActivityUnbinder<>(target, finder, source);
  }
}
