package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import apistub.ApiServer;
import app.util.UrlCache;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;

/**
 * What the screen tests share: the API stand-in behind the app's host setting, screens opened as
 * the system would open them, time for the replies to arrive, and the taps, dialog answers and
 * reads that every area makes.
 */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the API stand-in on the port -Dapistub.port gives (a free one by default) and points the app's host setting at it. */
    public static void startApi() {
        java.util.logging.Logger.getLogger("OkGo").setLevel(java.util.logging.Level.WARNING);
        try {
            UrlCache.saveUrl("127.0.0.1:" + ApiServer.start(Integer.getInteger("apistub.port", 0)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stopApi() {
        ApiServer.stop();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Runs the main looper for two seconds of app time, waiting at each step for the requests in
     * flight, so the stand-in's replies arrive.
     */
    public static void settle() {
        java.util.concurrent.ThreadPoolExecutor requests = (java.util.concurrent.ThreadPoolExecutor)
                com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().executorService();
        for (int i = 0; i < 40; i++) {
            int wait = 0;
            do {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            } while (++wait < 400 && requests.getActiveCount() > 0);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** The screen that activity started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Whether a shown TextView of the screen (or its dialog) reads text. */
    public static boolean shows(Activity activity, String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return find(activity.getWindow().getDecorView(), text) != null
                || dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /** The first shown TextView under v that reads text, or null. */
    public static android.view.View find(android.view.View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View hit = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Clicks the view with this id, then lets the replies arrive. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Taps v as a person would: the nearest view up from it with a click listener, or its row when
     * it sits in a list; then lets the replies arrive.
     */
    public static void press(android.view.View v) {
        while (true) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            android.view.View parent = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
            if (parent == null || parent instanceof android.support.v7.widget.RecyclerView) {
                v.performClick();
                break;
            }
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            v = parent;
        }
        settle();
    }

    /** Presses the button of the dialog in front that reads label. */
    public static void answer(String label) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog to answer " + label);
        }
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            for (int which : new int[]{-1, -2, -3}) {
                android.widget.Button b = ((android.support.v7.app.AlertDialog) dialog).getButton(which);
                if (b != null && label.contentEquals(b.getText())) {
                    b.performClick();
                    settle();
                    return;
                }
            }
        }
        if (dialog instanceof android.app.AlertDialog) {
            for (int which : new int[]{-1, -2, -3}) {
                android.widget.Button b = ((android.app.AlertDialog) dialog).getButton(which);
                if (b != null && label.contentEquals(b.getText())) {
                    b.performClick();
                    settle();
                    return;
                }
            }
        }
        android.view.View v = find(dialog.getWindow().getDecorView(), label);
        if (v == null) {
            throw new AssertionError("the dialog has no " + label);
        }
        while (!v.isClickable() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** Presses the positive button of the alert dialog in front and waits for the replies. */
    public static void confirm() {
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The latest toast, or null. */
    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in through the login screen, as a person would, with a seeded account. */
    public static void login(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_userphone_edt)).setText(phone);
        ((EditText) login.findViewById(R.id.login_userpsw_edt)).setText(password);
        click(login, R.id.login_login_btn);
    }
}
