// Stand-in for PictureSelector 1.x com.luck.picture.lib.model.PictureConfig (not served by any registry).
// The album offers the pictures in the device's Pictures folder in a list dialog and hands the one
// chosen back; there is no camera here, so opening it calls back nothing, as when the person leaves
// without taking a picture; a preview shows nothing.
package com.luck.picture.lib.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class PictureConfig {
    /** The media type of a picture, as the app's options give it (setType(1)). */
    private static final int PICTURE = 1;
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

    /** Lists the Pictures folder; the picture chosen reaches onSelectSuccess(LocalMedia). */
    public void openPhoto(Context context, final OnSelectResultCallback callback) {
        final File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (pictures == null || pictures.length == 0) {
            Toast.makeText(context, "相册里没有图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Arrays.sort(pictures);
        String[] names = new String[pictures.length];
        for (int i = 0; i < pictures.length; i++) {
            names[i] = pictures[i].getName();
        }
        new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                File picture = pictures[which];
                LocalMedia media = new LocalMedia(picture.getPath(), picture.lastModified(), 0, PICTURE);
                media.setCompressPath(picture.getPath());
                callback.onSelectSuccess(media);
            }
        }).show();
    }

    public void startOpenCamera(Context context, OnSelectResultCallback callback) {
    }

    public void externalPicturePreview(Context context, int position, List<LocalMedia> medias) {
    }
}
