import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

/**
 * Runs the app in Robolectric as a phone would: the API stand-in on 127.0.0.1, the launcher
 * activity of the manifest, then the person's steps. Run by name only:
 * mvn -q test -Dtest=Start [-Dscreen=Activity -Dextras=k=v,..] [-Dsteps=type:id=text;click:id;back;wait:ms]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private Activity front;
    private int shot;

    @Test
    public void start() throws Exception {
        AppRun.startApi();
        android.app.Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen", "");
        Intent intent = screen.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName(screen.contains(".") ? screen : findClass(screen)));
        for (String kv : System.getProperty("extras", "").split(",")) {
            if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(4000);
        report("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            String[] p = step.trim().split(":", 2);
            if (p[0].equals("back")) front.onBackPressed();
            else if (p[0].equals("wait")) settle(Long.parseLong(p[1]));
            else if (p[0].equals("type")) ((EditText) view(p[1].substring(0, p[1].indexOf('=')))).setText(p[1].substring(p[1].indexOf('=') + 1));
            else if (p[0].equals("click")) click(p[1]);
            settle(1500);
            report(step.trim());
        }
        AppRun.stopApi();
    }

    private static String findClass(String simple) throws Exception {
        android.content.pm.ActivityInfo[] all = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities;
        for (android.content.pm.ActivityInfo a : all) if (a.name.endsWith("." + simple)) return a.name;
        throw new IllegalArgumentException("no activity " + simple);
    }

    private View view(String id) {
        int res = front.getResources().getIdentifier(id, "id", front.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(res) : null;
        return v != null ? v : front.findViewById(res);
    }

    private void click(String idOrText) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog && dialog.isShowing()) {
            for (int which : new int[]{-1, -2, -3}) {
                android.widget.Button b = ((android.support.v7.app.AlertDialog) dialog).getButton(which);
                if (b != null && idOrText.contentEquals(b.getText())) { b.performClick(); return; }
            }
        }
        View v = idOrText.matches("[a-z_0-9]+") ? view(idOrText) : null;
        if (v == null) v = byText(front.getWindow().getDecorView(), idOrText);
        if (v == null) throw new IllegalArgumentException("nothing to click: " + idOrText);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Lets the main looper run for ms of app time, following each screen that gets started. */
    private void settle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(front).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
    }

    private void report(String step) throws Exception {
        View root = front.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + step + " -> " + front.getClass().getSimpleName() + (front.isFinishing() ? " (finishing)" : ""));
        System.out.println("   texts: " + texts);
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder d = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), d);
            System.out.println("   dialog: " + d);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, String.format("%02d-%s.png", shot++, front.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved: " + png);
        }
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
