/*
 * Plugs the door-opening screen into Butter Knife's ViewBinder lookup. bind() delegates to
 * bindView(), which returns a new DoorControlOpenDoorBinder built from the same target, finder and
 * source as the Unbinder.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class DoorControlOpenTheDoorActivity_ViewBinder implements ViewBinder<DoorControlOpenTheDoorActivity> {

    @Override
    public Unbinder bind(Finder finder, DoorControlOpenTheDoorActivity target, Object source) {
        return bindView(finder, target, source);
    }

    public Unbinder bindView(Finder finder, DoorControlOpenTheDoorActivity target, Object source) {

        return new DoorControlOpenDoorBinder<>(target, finder, source);
    }

}
