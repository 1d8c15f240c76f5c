package com.zalvofen.smartcommunity.ui.community;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;

/** Taps on what the community screens show, as a person would. */
public final class CommunityRun {
    private CommunityRun() {
    }

    /** Taps the list row (or the view) that shows text, then lets the replies arrive. */
    public static void tap(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? AppRun.find(dialog.getWindow().getDecorView(), text) : null;
        if (found == null) {
            found = AppRun.find(activity.getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        AppRun.press(found);
    }
}
