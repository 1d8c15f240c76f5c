package com.zalvofen.smartcommunity.ui.companybusiness;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingChooseActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.location.LocationManager;
import testsupport.AppRun;

/** What the device, order and nearby screen tests share: taps, dialogs, toasts and a location fix. */
public final class BizRun {
    private BizRun() {
    }

    /** Taps the view (or list row) that shows text, then lets the replies arrive. */
    public static void tap(Activity activity, String text) {
        View v = AppRun.find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        AppRun.press(v);
    }

    /** Taps row position of the list with id listId, then lets the replies arrive. */
    public static void row(Activity activity, int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("the list has no row " + position);
        }
        holder.itemView.performClick();
        AppRun.settle();
    }

    /** Rows the list holds. */
    public static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** A scanned charging pile, opened as the scanner opens it (channel may be null). */
    public static ChargingChooseActivity scanPile(String cpid, String channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargingChooseActivity.class);
        intent.putExtra("cpid", cpid);
        if (channel != null) {
            intent.putExtra("channel", channel);
        }
        return AppRun.open(ChargingChooseActivity.class, intent);
    }

    /** Scans a free pile, picks the socket at position and the base time, and starts charging; the charging screen's intent. */
    public static Intent chargeFree(String cpid, int position) {
        ChargingChooseActivity choose = scanPile(cpid, null);
        row(choose, R.id.charging_choose_recycler, position);
        AppRun.click(choose, R.id.charging_choose_submit_tv);
        AppRun.click(choose, R.id.charging_pay_money_pay_tv);
        Intent charging = AppRun.nextStarted(choose);
        if (charging == null) {
            throw new AssertionError("charging did not start: " + AppRun.toast());
        }
        return charging;
    }

    /** The message of the dialog in front, or null. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppRun.find(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Hands the location client's answer to the app, as a phone with a fix would. */
    public static void locateAt(double latitude, double longitude) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationManager.getInstance().onLocationChanged(fix);
    }

    /** Forgets any fix, as on a phone that has not located yet. */
    public static void forgetLocation() {
        try {
            java.lang.reflect.Field instance = LocationManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts the screen shows, for failure messages. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
