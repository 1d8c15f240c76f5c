/*
 * Reads the screen size from a context's display metrics and converts dp and sp values to whole
 * pixels. Every conversion goes through toPx. The methods that take a context use that context's
 * resources, while dp and sp read the system resources and so need no context.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dp) {
        return toPx(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * dp2px, dip2px and toPixels are plain aliases of dpToPx.
     */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * sp转px
     */
    public static int spToPx(Context context, float sp) {
        return toPx(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Alias of spToPx.
     */
    public static int toScaledPixels(Context context, float sp) {
        return spToPx(context, sp);
    }

    /**
     * dp转px，按系统的屏幕密度
     */
    public static int dp(float dp) {
        // The system resources give the default display metrics, which need no context and ignore
        // the app's own resource configuration.
        return toPx(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp转px，按系统的屏幕密度和字体缩放
     */
    public static int sp(float sp) {
        return toPx(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    private static int toPx(int unit, float value, DisplayMetrics metrics) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel. For example,
        // 1.3 dp at density 1.5 is 1.95, plus 0.5 makes 2.45, which becomes 2; 10 dp at density
        // 1.5 gives exactly 15.
        return (int) (TypedValue.applyDimension(unit, value, metrics) + 0.5f);
    }
}
