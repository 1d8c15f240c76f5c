/*
 * Binds a DoorControlOpenDoorListEditActivity by creating a
 * DoorControlOpenDoorListEditActivityUnbinder from target, finder and source, and returning it so
 * the bindings can be released later.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class DoorControlOpenDoorListEditActivity_ViewBinder implements ViewBinder<DoorControlOpenDoorListEditActivity> {
  @Override
  public Unbinder bind(Finder finder, DoorControlOpenDoorListEditActivity target, Object source) {
    return new DoorControlOpenDoorListEditActivityUnbinder<>(target, finder, source);
  }
}
