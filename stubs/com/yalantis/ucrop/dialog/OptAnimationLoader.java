// Stand-in for PictureSelector 1.x's bundled uCrop com.yalantis.ucrop.dialog.OptAnimationLoader
// (not served by any registry): loads a view animation resource through Android's AnimationUtils.
package com.yalantis.ucrop.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class OptAnimationLoader {
    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
