/*
 * Each public method forwards to load with the same arguments, so callers may use any of the
 * names. load returns without doing anything when the context or view is null or when the activity
 * is finishing or destroyed. It clears the view for a null source and otherwise starts a Glide
 * request on the view.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 图片加载（Glide）
 * Every method takes a url, a file path, a resource id, a Uri or a File; a null source clears the
 * view.
 */
public class ImageLoader {

    public static void load(Context context, Object source, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // A destroyed activity can no longer host a Glide request.
        if (context instanceof Activity && (((Activity) context).isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && ((Activity) context).isDestroyed()))) {
            return;
        }
        if (source == null) {
            // Cancels any pending request on the view, so an earlier load cannot fill it after it
            // was cleared.
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(context)
                .load(source)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadImage(Context context, Object source, ImageView imageView) {
        load(context, source, imageView);
    }

    public static void display(Context context, Object source, ImageView imageView) {
        load(context, source, imageView);
    }

    public static void displayImage(Context context, Object source, ImageView imageView) {
        load(context, source, imageView);
    }

    public static void loadAvatar(Context context, Object source, ImageView imageView) {
        load(context, source, imageView);
    }

    public static void loadHeadPhoto(Context context, Object source, ImageView imageView) {
        load(context, source, imageView);
    }

    public static void loadGridImage(Context context, Object source, ImageView imageView) {
        load(context, source, imageView);
    }
}
