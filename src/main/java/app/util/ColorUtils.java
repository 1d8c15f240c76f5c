/*
 * Blends two ARGB colors by linear interpolation on each channel; the resource variant first
 * resolves color resource ids to values.
 */
package app.util;

import android.content.Context;

public class ColorUtils {

    /**
     * 将两种颜色与给定比率混合。
     */
    public static int blendResourceColors(
            Context context, float ratio, int startColor, int endColor) {
        return blendColor(ratio, context.getResources().getColor(startColor),
                context.getResources().getColor(endColor));
    }

    /**
     * 将两种颜色与给定比率混合。
     */
    public static int blendColor(float ratio, int startColor, int endColor) {

        int a1 = (startColor >> 24) & 0xff;
        int r1 = (startColor >> 16) & 0xff;
        int g1 = (startColor >> 8) & 0xff;
        int b1 = startColor & 0xff;

        int a2 = (endColor >> 24) & 0xff;
        int r2 = (endColor >> 16) & 0xff;
        int g2 = (endColor >> 8) & 0xff;
        int b2 = endColor & 0xff;

        // Ratio 0 gives startColor and 1 gives endColor; each channel step is truncated toward
        // zero, so red from 0 to 255 at 0.5 gives 0 + (int) 127.5 = 127.
        return ((a1 + (int) ((a2 - a1) * ratio)) << 24) |
                ((r1 + (int) ((r2 - r1) * ratio)) << 16) |
                ((g1 + (int) ((g2 - g1) * ratio)) << 8) |
                (b1 + (int) ((b2 - b1) * ratio));
    }
}
