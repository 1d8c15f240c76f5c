package app.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.zalvofen.smartcommunity.R;

import picker.PhotoPicker;

public class PictureConfigFactory {
    public static PhotoPicker createPictureConfig(Context context) {
        int colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        int tabTrue = ContextCompat.getColor(context, R.color.tab_color_true);
        int tabFalse = ContextCompat.getColor(context, R.color.tab_color_true);

        return new PhotoPicker.PictureConfigBuilder()
                .setType(1)
                .setCopyMode(1)
                .setShowCamera(true)
                .setEnablePreview(true)
                .setEnableCrop(true)
                .setMaxSelectNum(3)
                .setMinSelectNum(0)
                .setSelectMode(1)
                .setPreviewVideo(true)
                .setCompress(true)
                .setCheckNumMode(false)
                .setCircleCrop(false)
                .setCropWidth(0)
                .setVideoQuality(1)
                .setRecordSeconds(60)
                .setCropHeight(0)
                .setShowGif(false)
                .setMaxFileSize(200 * 1024)
                .setCheckedColor(tabTrue)
                .setPreviewColor(tabFalse)
                .setCompressWidth(0)
                .setCompleteColor(colorPrimary)
                .setCompressHeight(0)
                .setSpanCount(3)
                .setQualityCompress(true)
                .setCompressQuality(100)
                .setCompressMode(3)
                .setThemeStyle(1)
                .setBottomBarColor(colorPrimary)
                .build();
    }
}
