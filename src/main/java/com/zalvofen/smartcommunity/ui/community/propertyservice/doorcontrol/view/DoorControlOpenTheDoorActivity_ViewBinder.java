package com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view;

import ap.b_2;
import ap.g_2;

import butterknife.Unbinder;

/**
 * Binds this activity's views through DoorControlOpenTheDoorActivityUnbinder.
 */
public final class DoorControlOpenTheDoorActivity_ViewBinder implements g_2<DoorControlOpenTheDoorActivity> {

    @Override
    public Unbinder bind(b_2 finder, DoorControlOpenTheDoorActivity target, Object source) {
        return bindView(finder, target, source);
    }

    public Unbinder bindView(b_2 finder, DoorControlOpenTheDoorActivity target, Object source) {

        // Each bind returns a new unbinder, which the caller keeps in order to release the views.
        return new DoorControlOpenTheDoorActivityUnbinder<>(target, finder, source);
    }

}
