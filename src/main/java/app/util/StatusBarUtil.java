/*
 * Adjusts an Activity's status bar: translucency, a coloured backing view, and light or dark
 * icons. setTranslucentStatus and setStatusBarColor need setContentView to have run, because they
 * pad the content's first child. setStatusBarDarkMode sets platform flags by API level, then tries
 * one of two vendor reflection paths chosen by isManufacturerUnknown and hasSmartBar.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // getChildAt(0) is null before setContentView, which would make the following lines
            // throw NullPointerException.
            ViewGroup rootView = (ViewGroup) content.getChildAt(0);
            // fitsSystemWindows pads the root layout by the status bar height, so content starts
            // below the translucent bar instead of under it. clipToPadding keeps children out of
            // that padding.
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusBarView(activity, statusColor);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // The coloured view goes into the decor view, behind the translucent bar. Each call
            // adds another such view.
            decorView.addView(statusBarView);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            ViewGroup rootView = (ViewGroup) content.getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }

    private static View createStatusBarView(Activity activity, int color) {
        // Looks up the platform status_bar_height dimension by name. If the lookup returns 0, the
        // next line throws Resources.NotFoundException.
        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarId);
        View statusBarView = new View(activity);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        // API 19 and 20 only get a translucent bar. From API 21, the window draws its own
        // transparent bar background and lays content out beneath it. darkMode is used only by the
        // vendor setters below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT &&
                android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        if (isManufacturerUnknown()) {
            setMiuiStatusBarDarkMode(window, darkMode);
        } else if (hasSmartBar()) {
            setMeizuStatusBarDarkMode(window, darkMode);
        }
    }

    public static boolean isManufacturerUnknown() {
        return "".equals(Build.MANUFACTURER);
    }

    public static void setMiuiStatusBarDarkMode(Window window, boolean darkMode) {
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Calls setExtraFlags(value, mask) with the flag as the mask: darkMode passes the flag
            // to set it, otherwise 0 clears it. If the vendor class or method is absent, the
            // exception is caught and nothing changes.
            extraFlagField.invoke(window, darkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasSmartBar() {
        try {
            // Only checks that Build declares a public hasSmartBar method; the method is never
            // invoked.
            Method method = Build.class.getMethod("hasSmartBar");
            if (method != null) {
                return true;
            }
        } catch (NoSuchMethodException e) {
        }

        return false;
    }

    public static void setMeizuStatusBarDarkMode(Window window, boolean darkMode) {
        WindowManager.LayoutParams param = window.getAttributes();
        try {
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field flagsField = WindowManager.LayoutParams.class.getDeclaredField("");
            darkFlag.setAccessible(true);
            flagsField.setAccessible(true);
            // The dark-icon bit is read as a static field with null, while the flags int is read
            // from this window's attributes.
            int bit = darkFlag.getInt(null);
            int value = flagsField.getInt(param);
            // With flags 0b0100 and bit 0b0001, dark mode gives 0b0101, and light mode clears it
            // back to 0b0100.
            if (darkMode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            flagsField.setInt(param, value);
            // The changed flags take effect only once the attributes are written back here.
            window.setAttributes(param);
            darkFlag.setAccessible(false);
            flagsField.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
