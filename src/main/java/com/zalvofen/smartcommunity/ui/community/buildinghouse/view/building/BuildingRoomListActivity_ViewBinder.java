/*
 * Entry point for Butter Knife binding: bind casts the target to BuildingRoomListActivity and
 * createUnbinder returns a RoomListActivityUnbinder, which does the view lookups in its
 * constructor.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import butterknife.Unbinder;

public final class BuildingRoomListActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target,
      Object source) {
    // A target of any other type throws ClassCastException here.
    return createUnbinder(finder, (BuildingRoomListActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      BuildingRoomListActivity target, Object source) {
    return new RoomListActivityUnbinder<>(target, finder, source);
  }
}
