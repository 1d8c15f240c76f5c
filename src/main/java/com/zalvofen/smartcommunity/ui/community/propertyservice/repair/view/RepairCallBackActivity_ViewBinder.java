package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import ap.b_2;
import ap.g_2;

import butterknife.Unbinder;

public final class RepairCallBackActivity_ViewBinder implements g_2 {

    @Override
    public Unbinder bind(b_2 finder, Object target, Object source) {
        // Throws ClassCastException unless target is a RepairCallBackActivity.
        return createBinding(finder, (RepairCallBackActivity) target, source);
    }

    public Unbinder createBinding(b_2 finder, final RepairCallBackActivity target, Object source) {
        return new RepairCallBackActivityUnbinder<>(target, finder, source);
    }
}
