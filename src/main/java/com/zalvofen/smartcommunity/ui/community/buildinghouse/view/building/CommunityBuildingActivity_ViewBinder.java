/*
 * Entry point for Butter Knife binding: bind casts the target to CommunityBuildingActivity and
 * createUnbinder returns a CommunityBuildingUnbinder, which does the view lookups and click
 * wiring.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class CommunityBuildingActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target,
      Object source) {
    // A target of any other type throws ClassCastException here.
    return createUnbinder(finder, (CommunityBuildingActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      CommunityBuildingActivity target, Object source) {
    return new CommunityBuildingUnbinder<>(target, finder, source);
  }
}
