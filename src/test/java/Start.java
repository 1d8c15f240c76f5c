import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import apistub.ApiServer;
import com.igexin.sdk.PushService;
import com.zalvofen.smartcommunity.ui.utils.ContactsActivityTest;
import testsupport.AppRun;

/**
 * Runs the app in Robolectric as a phone would: the API stand-in on 127.0.0.1, the launcher
 * activity of the manifest, then the person's steps. Run by name only:
 * mvn -q test -Dtest=Start [-Dscreen=Activity -Dextras=k=v,..] [-Dsteps=type:id=text;click:id;back;home;wait:ms;..]
 * [-Dlocation=lat,lng] [-Dpictures=folder] [-Dcontacts=name:phone,..] [-Dapistub.port=N]
 * The screens opened stay in order, as in a phone's task: the one below a screen that finishes
 * comes back with its result; services that the app starts run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Start.SystemPendingIntent.class)
public class Start {
    /** As on a phone, the system keeps its own copy of a PendingIntent's intent: later changes to the app's object don't reach it. */
    @Implements(PendingIntent.class)
    public static class SystemPendingIntent extends ShadowPendingIntent {
        @Implementation
        protected static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
            return ShadowPendingIntent.getBroadcast(context, requestCode, new Intent(intent), flags);
        }
    }

    /** The screens opened, bottom first; only the last is resumed. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /** Results waiting for a screen below until it comes back: {requestCode, resultCode, data}. */
    private final Map<Activity, Object[]> results = new HashMap<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private int shot;
    private int toasts;
    private int startId;
    /** The screen opened last, through which the starts of every context are read, even with no screen left. */
    private Activity opened;
    /** After the home key: the app's screens are stopped and another app's screen is on top, until the app opens one. */
    private boolean away;

    @Test
    public void start() throws Exception {
        AppRun.startApi();
        android.app.Application app = RuntimeEnvironment.getApplication();
        phone(app);
        String screen = System.getProperty("screen", "");
        Intent intent = screen.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName(screen.contains(".") ? screen : findClass(screen)));
        for (String kv : System.getProperty("extras", "").split(",")) {
            if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        open(intent, -1);
        settle(4000);
        report("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            String[] p = step.trim().split(":", 2);
            String arg = p.length > 1 ? p[1] : "";
            if (p[0].equals("back")) back();
            else if (p[0].equals("home")) home();
            else if (p[0].equals("wait")) settle(Long.parseLong(arg));
            else if (p[0].equals("type")) type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (p[0].equals("click")) tap(arg, false);
            else if (p[0].equals("longclick")) tap(arg, true);
            else if (p[0].equals("enter")) enter(arg);
            else if (p[0].equals("drag")) drag(arg.substring(0, arg.indexOf('=')), arg.endsWith("=down"));
            else if (p[0].equals("push")) push(app, arg);
            else if (p[0].equals("notification")) notification(app, arg);
            else throw new IllegalArgumentException("unknown step: " + step);
            settle(1500);
            report(step.trim());
        }
        AppRun.stopApi();
    }

    /** What the phone gives the app: permissions on asking, a GPS fix, gallery pictures, an address book. */
    private static void phone(android.app.Application app) throws Exception {
        String[] at = System.getProperty("location", "30.5542,114.3165").split(",");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(at[0].trim()));
        fix.setLongitude(Double.parseDouble(at[1].trim()));
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        File[] pictures = new File(System.getProperty("pictures", "-")).listFiles();
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        gallery.mkdirs();
        for (File picture : pictures == null ? new File[0] : pictures) {
            if (picture.isFile()) Files.copy(picture.toPath(), new File(gallery, picture.getName()).toPath());
        }
        List<String[]> contacts = new ArrayList<>();
        for (String entry : System.getProperty("contacts", "").split(",")) {
            if (entry.contains(":")) contacts.add(new String[]{entry.split(":")[0], entry.split(":")[0], entry.split(":")[1]});
        }
        ContactsActivityTest.AddressBook.ROWS = contacts.toArray(new String[0][]);
        Robolectric.setupContentProvider(ContactsActivityTest.AddressBook.class, ContactsContract.AUTHORITY);
    }

    private static String findClass(String simple) throws Exception {
        ActivityInfo[] all = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo a : all) if (a.name.endsWith("." + simple)) return a.name;
        throw new IllegalArgumentException("no activity " + simple);
    }

    private Activity front() {
        if (stack.isEmpty()) throw new IllegalStateException("no screen: the app is closed");
        return stack.get(stack.size() - 1).get();
    }

    /** Opens the screen an intent names on top, as the system would, minding CLEAR_TOP, CLEAR_TASK and singleTop. */
    private void open(Intent intent, int requestCode) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ResolveInfo target = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (intent.getComponent() == null && target == null) {
            System.out.println("   opens outside the app: " + intent + " " + intent.getData());
            return;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : target.activityInfo.name;
        Class<? extends Activity> screen = Class.forName(name).asSubclass(Activity.class);
        int flags = intent.getFlags();
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, screen), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        int below = -1;
        for (int i = stack.size() - 1; i >= 0 && below < 0; i--) if (stack.get(i).get().getClass() == screen) below = i;
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            close(0);
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && below >= 0) {
            close(below + (singleTop ? 1 : 0));
        }
        away = false;
        if (!stack.isEmpty() && singleTop && front().getClass() == screen) {
            if (!front().isResumed()) comeBack();
            stack.get(stack.size() - 1).newIntent(intent);
            return;
        }
        ActivityController<? extends Activity> covered = stack.isEmpty() || !front().isResumed() ? null : stack.get(stack.size() - 1);
        if (covered != null) covered.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, intent);
        stack.add(c);
        opened = c.get();
        requestCodes.put(opened, requestCode);
        c.setup();
        if (covered != null) covered.stop();
    }

    /** Closes the screens from index from up, top first, as CLEAR_TOP or CLEAR_TASK would. */
    private void close(int from) {
        for (int i = stack.size() - 1; i >= from; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            if (c.get().isResumed()) c.pause().stop();
            c.destroy();
            requestCodes.remove(c.get());
            results.remove(c.get());
        }
    }

    /** Removes the screens that finished; when the front one did, the one below comes back with its result. */
    private void reap() {
        Activity top = stack.isEmpty() ? null : front();
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            stack.remove(i);
            boolean resumed = c.get().isResumed();
            if (resumed) c.pause();
            Integer code = requestCodes.remove(c.get());
            ShadowActivity finished = shadowOf(c.get());
            if (code != null && code >= 0 && i > 0) {
                results.put(stack.get(i - 1).get(), new Object[]{code, finished.getResultCode(), finished.getResultIntent()});
            }
            if (resumed) c.stop();
            c.destroy();
        }
        if (top != null && !stack.isEmpty() && front() != top) comeBack();
    }

    private void comeBack() {
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        c.restart();
        Object[] result = results.remove(c.get());
        if (result != null) shadowOf(c.get()).callOnActivityResult((Integer) result[0], (Integer) result[1], (Intent) result[2]);
        c.resume().topActivityResumed(true);
    }

    /** Runs what the app started since the last tick: screens, services, permission requests. */
    private void follow() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.IntentForResult next;
        while (opened != null && (next = shadowOf(opened).getNextStartedActivityForResult()) != null) {
            open(next.intent, next.requestCode);
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            String name = service.getComponent() != null ? service.getComponent().getClassName()
                    : app.getPackageManager().resolveService(service, 0).serviceInfo.name;
            Class<? extends Service> type = Class.forName(name).asSubclass(Service.class);
            ServiceController<? extends Service> c = services.get(type);
            if (c == null || shadowOf(c.get()).isStoppedBySelf()) {
                c = Robolectric.buildService(type, service).create();
                services.put(type, c);
            }
            c.withIntent(service).startCommand(0, ++startId);
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
            if (asked != null && answered.add(asked)) {
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                c.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
        }
        reap();
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (away || stack.isEmpty()) {
            ActivityManager.RunningTaskInfo launcher = new ActivityManager.RunningTaskInfo();
            launcher.topActivity = launcher.baseActivity = new android.content.ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
            launcher.numActivities = 1;
            tasks.add(launcher);
        }
        if (!stack.isEmpty()) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = front().getComponentName();
            task.baseActivity = stack.get(0).get().getComponentName();
            task.numActivities = stack.size();
            tasks.add(task);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    /** Lets the main looper run for ms of app time, waiting at each tick for the requests in flight. */
    private void settle(long ms) throws Exception {
        ThreadPoolExecutor requests = (ThreadPoolExecutor) com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().executorService();
        for (long t = 0; t < ms; t += 100) {
            int wait = 0;
            do {
                Thread.sleep(10);
            } while (++wait < 300 && requests.getActiveCount() > 0);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            follow();
        }
    }

    /** The dialog showing over the screen in front, or null. */
    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || stack.isEmpty()) return null;
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c == front() ? d : null;
    }

    /** The popup window showing in front, or null. */
    private static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** The view with that id (the app's, else Android's own) in the popup or dialog in front, else in the screen. */
    private View view(String id) {
        int res = front().getResources().getIdentifier(id, "id", front().getPackageName());
        if (res == 0) res = front().getResources().getIdentifier(id, "id", "android");
        if (res == 0) return null;
        PopupWindow popup = popup();
        Dialog dialog = dialog();
        View v = popup != null ? popup.getContentView().findViewById(res) : null;
        if (v == null && dialog != null) v = dialog.findViewById(res);
        return v != null ? v : byId(front().getWindow().getDecorView(), res);
    }

    /** The view with that id under root: of several (a pager's pages share ids), the first on the screen. */
    private static View byId(View root, int res) {
        View first = null;
        List<View> all = new ArrayList<>(Collections.singletonList(root));
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v.getId() == res && isOnScreen(v)) return v;
            if (v.getId() == res && first == null) first = v;
            if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) all.add(((ViewGroup) v).getChildAt(k));
        }
        return first;
    }

    /** Types text into a field; @code:PHONE types the verification code the API stand-in sent that phone. */
    private void type(String id, String text) {
        View field = view(id);
        if (onScreen(field, id)) ((EditText) field).setText(text.startsWith("@code:") ? ApiServer.issuedCode(text.substring(6)) : text);
    }

    /** A tap or long press on a view named by id or shown text: on the nearest view up that takes it, or its list row. */
    private void tap(String idOrText, boolean longPress) {
        View v = idOrText.matches("[A-Za-z_0-9]+") ? view(idOrText) : null;
        PopupWindow popup = popup();
        Dialog dialog = dialog();
        if (v == null && popup != null) v = byText(popup.getContentView(), idOrText, longPress);
        if (v == null && dialog != null) v = byText(dialog.getWindow().getDecorView(), idOrText, longPress);
        if (v == null) v = byText(front().getWindow().getDecorView(), idOrText, longPress);
        if (v == null) throw new IllegalArgumentException("nothing to click: " + idOrText);
        if (!onScreen(v, idOrText) || (v = taker(v, longPress)) == null) return;
        if (!(longPress ? v.isLongClickable() : v.isClickable())) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            if (!longPress) list.performItemClick(v, position, list.getItemIdAtPosition(position));
            else if (list.getOnItemLongClickListener() != null) {
                list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
            }
        } else if (!v.isEnabled()) System.out.println("   " + idOrText + " is disabled: the tap does nothing");
        else if (longPress) v.performLongClick();
        else v.performClick();
    }

    /** Where a tap on v goes: v or the nearest view up that takes it, or the list row (a child of an AdapterView) it is in; null when none does. */
    private static View taker(View v, boolean longPress) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if ((longPress ? v.isLongClickable() : v.isClickable()) || v.getParent() instanceof AdapterView) return v;
        }
        return null;
    }

    /** Whether some of v lies in its window, as a finger can touch it; when not, the report says so. */
    private static boolean onScreen(View v, String name) {
        if (isOnScreen(v)) return true;
        System.out.println("   " + name + " is not on the screen: the tap does nothing");
        return false;
    }

    /** Shown, and some of it inside its window (getGlobalVisibleRect is false for a view of no size). */
    private static boolean isOnScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** The keyboard's action key (search, done, ...) on a field. */
    private void enter(String id) {
        TextView field = (TextView) view(id);
        if (!onScreen(field, id)) return;
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    /** A finger dragged down (or up) across half a view, as for pull to refresh, load more or turning a picker, in the window that holds it. */
    private void drag(String id, boolean down) {
        View v = view(id);
        java.util.function.Consumer<MotionEvent> window = v.getRootView() == front().getWindow().getDecorView()
                ? front()::dispatchTouchEvent : v.getRootView()::dispatchTouchEvent;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float from = at[1] + v.getHeight() * (down ? 0.25f : 0.75f);
        float by = v.getHeight() * (down ? 0.5f : -0.5f);
        long t0 = SystemClock.uptimeMillis();
        window.accept(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            window.accept(MotionEvent.obtain(t0, t0 + i * 16, MotionEvent.ACTION_MOVE, x, from + by * i / 10, 0));
        }
        window.accept(MotionEvent.obtain(t0, t0 + 176, MotionEvent.ACTION_UP, x, from + by, 0));
    }

    /** The home key: the screen in front stops, and another app's screen is on top of the running-task list. */
    private void home() {
        if (!stack.isEmpty() && front().isResumed()) stack.get(stack.size() - 1).pause().stop();
        away = true;
    }

    /** The back key, down and up: to the dialog in front when one shows, else to the screen. */
    private void back() {
        Dialog d = dialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) d.dispatchKeyEvent(key);
            else front().dispatchKeyEvent(key);
        }
    }

    /** A push message, as the push server delivers it: to the app's push service (the SDK's PushService). */
    private static void push(android.app.Application app, String payload) throws Exception {
        for (ServiceInfo s : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            if (PushService.class.isAssignableFrom(Class.forName(s.name))) {
                app.startService(new Intent().setClassName(app, s.name).putExtra(PushService.PAYLOAD, payload));
                return;
            }
        }
        throw new IllegalStateException("the manifest declares no push service");
    }

    /** Taps the shown notification whose title or text has text: its PendingIntent is sent. */
    private static void notification(android.app.Application app, String text) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : shadowOf(manager).getActiveNotifications()) {
            Notification n = shown.getNotification();
            if ((n.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)) {
                n.contentIntent.send();
                if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(shown.getTag(), shown.getId());
                return;
            }
        }
        throw new IllegalArgumentException("no notification: " + text);
    }

    /** The shown view under root that reads text: of several, those on the screen first, and of those the first that takes the tap (or long press). */
    private static View byText(View root, String text, boolean longPress) {
        List<View> shown = new ArrayList<>();
        byText(root, text, shown);
        View best = null;
        int bestRank = 4;
        for (View v : shown) {
            int rank = (isOnScreen(v) ? 0 : 2) + (taker(v, longPress) != null ? 0 : 1);
            if (rank < bestRank) {
                best = v;
                bestRank = rank;
            }
        }
        return best;
    }

    private static void byText(View v, String text, List<View> out) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) byText(((ViewGroup) v).getChildAt(i), text, out);
    }

    private void report(String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== " + step + " -> no screen: the app is closed");
            return;
        }
        View root = front().getWindow().getDecorView();
        // The frame is drawn before the texts are read: a page switch's scroll (ViewPager) moves only when the screen is drawn.
        Bitmap bitmap = !away && root.getWidth() > 0 && root.getHeight() > 0 ? draw(root) : null;
        if (away) {
            System.out.println("== " + step + " -> the home screen; the app's " + front().getClass().getSimpleName() + " is stopped");
        } else {
            System.out.println("== " + step + " -> " + front().getClass().getSimpleName() + (front().isFinishing() ? " (finishing)" : ""));
            printTexts("texts", root);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            StringBuilder t = new StringBuilder();
            if (ShadowToast.getTextOfLatestToast() != null) t.append(ShadowToast.getTextOfLatestToast());
            else if (toast.getView() != null) collect(toast.getView(), t, false);
            System.out.println("   toast: " + t);
        }
        Dialog dialog = away ? null : dialog();
        PopupWindow popup = away ? null : popup();
        if (dialog != null) printTexts("dialog", dialog.getWindow().getDecorView());
        if (popup != null) printTexts("popup", popup.getContentView());
        NotificationManager manager = (NotificationManager) front().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : shadowOf(manager).getActiveNotifications()) {
            Notification n = shown.getNotification();
            System.out.println("   notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        if (bitmap != null) {
            File png = new File(dir, String.format("%02d-%s.png", shot++, front().getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved: " + png);
        }
    }

    private static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void printTexts(String label, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts, true);
        System.out.println("   " + label + ": " + texts);
    }

    private static void collect(View v, StringBuilder out, boolean shownOnly) {
        if (shownOnly && !isOnScreen(v)) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof android.widget.NumberPicker) {
            // A turned picker hides its text field and draws the value it stops at.
            android.widget.NumberPicker p = (android.widget.NumberPicker) v;
            out.append('[').append(p.getDisplayedValues() != null ? p.getDisplayedValues()[p.getValue() - p.getMinValue()] : String.valueOf(p.getValue())).append("] ");
            return;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, shownOnly);
    }
}
