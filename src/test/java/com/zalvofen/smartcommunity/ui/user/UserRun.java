package com.zalvofen.smartcommunity.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;

/** What a person does on the account screens: type, tap, long-press, answer a dialog. */
public final class UserRun {
    private UserRun() {
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Applies, as the logged-in user, to join a house of 阳光花园 as family: "+" on the community
     * screen, 我是家人, the community, unit and room, the householder's given name and one's own.
     */
    public static void applyAsFamily(String unit, String room, String householderGivenName, String realName, String phone) {
        com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressActivity manage =
                AppRun.open(com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressActivity.class);
        AppRun.click(manage, com.zalvofen.smartcommunity.R.id.import_titlebar_complete_more_iv);
        tap(manage, "我是家人");
        Activity selector = AppRun.open(com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectorCommunityActivity.class, AppRun.nextStarted(manage));
        tap(selector, "阳光花园");
        Activity buildings = AppRun.open(com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building.CommunityBuildingActivity.class, AppRun.nextStarted(selector));
        tap(buildings, unit);
        Activity rooms = AppRun.open(com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building.BuildingRoomListActivity.class, AppRun.nextStarted(buildings));
        tap(rooms, room);
        Activity apply = AppRun.open(com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.AddCommunityAddressActivity.class, AppRun.nextStarted(rooms));
        type(apply, com.zalvofen.smartcommunity.R.id.address_addphonenum_et, phone);
        type(apply, com.zalvofen.smartcommunity.R.id.address_my_name_et, realName);
        AppRun.click(apply, com.zalvofen.smartcommunity.R.id.address_username_verify_btn);
        ((EditText) inDialog(com.zalvofen.smartcommunity.R.id.dialog_household_verify_name_et)).setText(householderGivenName);
        inDialog(com.zalvofen.smartcommunity.R.id.dialog_household_verify_sure_tv).performClick();
        AppRun.click(apply, com.zalvofen.smartcommunity.R.id.address_sure_apply_btn);
    }

    /** A view of the dialog in front. */
    public static View inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog in front");
        }
        return dialog.findViewById(id);
    }

    /** Taps the tab at index of the TabLayout with this id (for tabs whose titles read blank). */
    public static void tapTab(Activity activity, int tabsId, int index) {
        ((android.support.design.widget.TabLayout) activity.findViewById(tabsId)).getTabAt(index).select();
        AppRun.settle();
    }

    /** Drags a finger over the view with this id, from fromY to toY, as a pull-down or pull-up. */
    public static void drag(Activity activity, int id, float fromY, float toY) {
        View view = activity.findViewById(id);
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 100, toY, 0));
        AppRun.settle();
    }

    /** How many shown views of the screen read text. */
    public static int count(Activity activity, String text) {
        return count(activity.getWindow().getDecorView(), text);
    }

    private static int count(View v, String text) {
        if (!v.isShown()) return 0;
        int n = v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i), text);
            }
        }
        return n;
    }

    /** Taps the row (or the view) that shows text, then lets the replies arrive. */
    public static void tap(Activity activity, String text) {
        AppRun.press(shown(activity, text));
    }

    /** The text of the view with this id inside the list row that shows rowText. */
    public static String inRow(Activity activity, String rowText, int id) {
        return ((TextView) viewInRow(activity, rowText, id)).getText().toString();
    }

    public static View viewInRow(Activity activity, String rowText, int id) {
        return row(activity, rowText).findViewById(id);
    }

    /** Clicks the view with this id inside the list row that shows rowText. */
    public static void clickInRow(Activity activity, String rowText, int id) {
        row(activity, rowText).findViewById(id).performClick();
        AppRun.settle();
    }

    private static View row(Activity activity, String rowText) {
        View v = shown(activity, rowText);
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Long-presses the list row that shows text. */
    public static void longTap(Activity activity, String text) {
        View v = shown(activity, text);
        while (!(v.getParent() instanceof RecyclerView) && !v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        AppRun.settle();
    }

    /** Picks the option at position in the list of the popup in front (for options that read blank). */
    public static void pickOption(int position) {
        for (View root : windows()) {
            AdapterView<?> list = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    ? findList(root) : null;
            if (list != null) {
                list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
                AppRun.settle();
                return;
            }
        }
        throw new AssertionError("no popup list in front");
    }

    private static AdapterView<?> findList(View v) {
        if (v instanceof AdapterView && v.isShown()) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> hit = findList(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The shown view that reads text: in a popup or dialog in front first, then on the screen. */
    private static View shown(Activity activity, String text) {
        View screen = activity.getWindow().getDecorView();
        for (View root : windows()) {
            boolean otherScreen = root != screen && root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            View found = otherScreen ? null : AppRun.find(root, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Every window's root view, newest first. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            List<View> views = new ArrayList<>((List<View>) global.getClass().getMethod("getWindowViews").invoke(global));
            Collections.reverse(views);
            return views;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
