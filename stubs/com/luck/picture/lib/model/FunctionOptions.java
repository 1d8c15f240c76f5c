// Stand-in for PictureSelector 1.x com.luck.picture.lib.model.FunctionOptions (not served by any registry):
// holds the picker options the app sets through its Builder.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FunctionOptions {
    private int type = 1;
    private int selectMode = 1;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private boolean showCamera;
    private boolean enableCrop;
    private List<LocalMedia> selectMedia = new ArrayList<>();

    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia;
    }

    /** Only the options a plain picker reads are kept; the look-and-feel setters are accepted and dropped. */
    public static class Builder {
        private final FunctionOptions options = new FunctionOptions();

        public Builder setType(int type) { options.type = type; return this; }
        public Builder setSelectMode(int selectMode) { options.selectMode = selectMode; return this; }
        public Builder setMaxSelectNum(int maxSelectNum) { options.maxSelectNum = maxSelectNum; return this; }
        public Builder setMinSelectNum(int minSelectNum) { options.minSelectNum = minSelectNum; return this; }
        public Builder setShowCamera(boolean showCamera) { options.showCamera = showCamera; return this; }
        public Builder setEnableCrop(boolean enableCrop) { options.enableCrop = enableCrop; return this; }
        public Builder setSelectMedia(List<LocalMedia> selectMedia) { options.selectMedia = selectMedia; return this; }
        /**
         * Compression, crop size, video recording and size-limit options are dropped here too, not
         * only looks. PictureSelector's own builder stores each of them. No compression runs in
         * this stub: a picked picture's compress path is simply its original file.
         */
        public Builder setCropMode(int cropMode) { return this; }
        public Builder setEnablePreview(boolean enablePreview) { return this; }
        public Builder setPreviewVideo(boolean previewVideo) { return this; }
        public Builder setCompress(boolean compress) { return this; }
        public Builder setEnablePixelCompress(boolean enable) { return this; }
        public Builder setEnableQualityCompress(boolean enable) { return this; }
        public Builder setCheckNumMode(boolean checkNumMode) { return this; }
        public Builder setCircularCut(boolean circularCut) { return this; }
        public Builder setGif(boolean gif) { return this; }
        public Builder setCropW(int cropW) { return this; }
        public Builder setCropH(int cropH) { return this; }
        public Builder setRecordVideoDefinition(int definition) { return this; }
        public Builder setRecordVideoSecond(int seconds) { return this; }
        public Builder setMaxB(int maxB) { return this; }
        public Builder setPreviewColor(int color) { return this; }
        public Builder setCompleteColor(int color) { return this; }
        public Builder setPreviewBottomBgColor(int color) { return this; }
        public Builder setBottomBgColor(int color) { return this; }
        public Builder setCompressW(int compressW) { return this; }
        public Builder setCompressH(int compressH) { return this; }
        public Builder setImageSpanCount(int spanCount) { return this; }
        public Builder setCompressQuality(int quality) { return this; }
        public Builder setGrade(int grade) { return this; }
        public Builder setThemeStyle(int themeStyle) { return this; }

        public FunctionOptions create() {
            return options;
        }
    }
}
