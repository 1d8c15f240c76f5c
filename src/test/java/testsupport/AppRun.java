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
 * the system would open them, and time for the replies to arrive.
 */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the API stand-in on a free port and points the app's host setting at it. */
    public static void startApi() {
        java.util.logging.Logger.getLogger("OkGo").setLevel(java.util.logging.Level.WARNING);
        try {
            UrlCache.saveUrl("127.0.0.1:" + ApiServer.start(0));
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
        return shows(activity.getWindow().getDecorView(), text)
                || dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    private static boolean shows(android.view.View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Logs in through the login screen, as a person would, with a seeded account. */
    public static void login(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_userphone_edt)).setText(phone);
        ((EditText) login.findViewById(R.id.login_userpsw_edt)).setText(password);
        login.findViewById(R.id.login_login_btn).performClick();
        settle();
    }
}
