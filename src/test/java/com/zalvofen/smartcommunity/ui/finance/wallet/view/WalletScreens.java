package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalvofen.smartcommunity.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.AppRun;

/** What the wallet screen tests share: intents, list rows, the confirm dialog and toasts. */
final class WalletScreens {
    private WalletScreens() {
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Clicks the view id of the screen as a person would, one tap at a time (taps are debounced). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps row position of the list (laid out first so the row exists). */
    static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.settle();
    }

    /**
     * Opens the pay-way picker through the row of from, taps the way at position there and hands
     * the picker's result back to from; returns the way picked.
     */
    static String pickWay(Activity from, int rowId, int position) {
        click(from, rowId);
        Intent request = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(from).getNextStartedActivity(); // the same start, from the plain list
        WalletPayOrWithdrawWayActivity picker = AppRun.open(WalletPayOrWithdrawWayActivity.class, request);
        tapRow((RecyclerView) picker.findViewById(R.id.recyclerView), position);
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        Shadows.shadowOf(from).receiveResult(request, Shadows.shadowOf(picker).getResultCode(), result);
        return result.getStringExtra("checkedPayWay");
    }

    /** The screen started next, checked to be of the expected class. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = AppRun.nextStarted(from);
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + next);
        }
        return next;
    }
}
