// Stand-in for PictureSelector 1.x com.luck.picture.lib.model.PictureConfig (not served by any registry).
// There is no camera or gallery here: opening the camera or the album calls back nothing, as when
// the person leaves the picker without choosing; a preview shows nothing.
package com.luck.picture.lib.model;

import android.content.Context;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class PictureConfig {
    private static final PictureConfig INSTANCE = new PictureConfig();
    private FunctionOptions options = new FunctionOptions.Builder().create();

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);

        void onSelectSuccess(LocalMedia media);
    }

    public static PictureConfig getInstance() {
        return INSTANCE;
    }

    public PictureConfig init(FunctionOptions options) {
        this.options = options;
        return this;
    }

    public void openPhoto(Context context, OnSelectResultCallback callback) {
    }

    public void startOpenCamera(Context context, OnSelectResultCallback callback) {
    }

    public void externalPicturePreview(Context context, int position, List<LocalMedia> medias) {
    }
}
