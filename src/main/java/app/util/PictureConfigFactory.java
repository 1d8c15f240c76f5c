/*
 * Builds the option set for the picture-selector library in one factory method. It combines
 * colours read from resources with fixed selection, crop, compression and recording settings.
 */
package app.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.zalvofen.smartcommunity.R;

import com.luck.picture.lib.model.FunctionOptions;

public class PictureConfigFactory {
    public static FunctionOptions createPictureConfig(Context context) {
        // Colour resources are resolved to ARGB ints through ContextCompat, which also works on
        // API levels before getColor(int, Theme).
        int colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        int tabTrue = ContextCompat.getColor(context, R.color.tab_color_true);
        int tabFalse = ContextCompat.getColor(context, R.color.tab_color_true);

        // Selection allows zero to three items shown three per row, offers the camera and preview,
        // enables cropping and compression at quality 100, and caps recorded video at 60 seconds.
        // setMaxB receives 200 * 1024 = 204800.
        return new FunctionOptions.Builder()
                .setType(1)
                .setCropMode(1)
                .setShowCamera(true)
                .setEnablePreview(true)
                .setEnableCrop(true)
                .setMaxSelectNum(3)
                .setMinSelectNum(0)
                .setSelectMode(1)
                .setPreviewVideo(true)
                .setCompress(true)
                .setCheckNumMode(false)
                .setCircularCut(false)
                .setCropW(0)
                .setRecordVideoDefinition(1)
                .setRecordVideoSecond(60)
                .setCropH(0)
                .setGif(false)
                .setMaxB(200 * 1024)
                .setPreviewColor(tabTrue)
                .setCompleteColor(tabFalse)
                .setCompressW(0)
                .setPreviewBottomBgColor(colorPrimary)
                .setCompressH(0)
                .setImageSpanCount(3)
                .setEnableQualityCompress(true)
                .setCompressQuality(100)
                .setGrade(3)
                .setThemeStyle(1)
                .setBottomBgColor(colorPrimary)
                .create();
    }
}
