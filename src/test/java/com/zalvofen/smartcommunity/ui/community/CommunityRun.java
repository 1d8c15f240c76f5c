package com.zalvofen.smartcommunity.ui.community;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;

/** Taps on what the community screens show, as a person would. */
public final class CommunityRun {
    private CommunityRun() {
    }

    /** Taps a view of the screen by id, then lets the main loop and the replies run. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.settle();
    }

    /** Taps the list row (or the view) that shows text, then lets the replies arrive. */
    public static void tap(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (found == null) {
            found = find(activity.getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        View v = found;
        while (true) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            View parent = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (parent == null || parent instanceof RecyclerView) {
                v.performClick();
                break;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            v = parent;
        }
        AppRun.settle();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
