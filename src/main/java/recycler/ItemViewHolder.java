/*
 * RecyclerView holder that finds each child view by id once and then serves it from a SparseArray
 * cache. Its setters each find a view, change one property and return this, so calls can be
 * chained. Each setter casts the found view to the kind it needs, so the id must name a view of
 * that kind.
 */
package recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * ItemViewHolder 缓存item的view
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id and filled on the first lookup of each id.
     */
    private SparseArray<View> views = new SparseArray<View>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public static ItemViewHolder of(View item) {
        return new ItemViewHolder(item);
    }

    public static ItemViewHolder create(ViewGroup parent, int id) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
        return of(view);
    }

    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // A missing id stores null, and because get also returns null for it, later calls search
        // the item view again.
        if (null == view) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment.
        @SuppressWarnings("unchecked")
        T t = (T) view;
        return t;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * 设置控件的文本
     */
    public ItemViewHolder setText2(int id, String text) {
        TextView textView = findView(id);
        // Null text shows as empty rather than as "null".
        textView.setText(null == text ? "" : text);
        return this;
    }

    public ItemViewHolder setText(int id, String text) {
        return setText2(id, text);
    }

    /* *
     * 设置控件的styledtext
     */
    public ItemViewHolder setStyledText(int id, SpannableStringBuilder text) {
        TextView textView = findView(id);
        textView.setText(null == text ? "" : text);
        return this;
    }

    /**
     * 设置控件的图片
     */
    public ItemViewHolder setImageResource(int id, int resId) {
        ImageView iv = findView(id);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * 获取item所在的Context
     */
    public Context getContext2() {
        return getItemView().getContext();
    }

    /**
     * item在列表中的位置
     */
    public int getItemPosition() {
        // Can be RecyclerView.NO_POSITION (-1) when the holder is not bound to a row or adapter
        // changes are still pending layout.
        return getAdapterPosition();
    }

    /**
     * 设置控件的图片
     */
    public ItemViewHolder setImageBitmap2(int id, Bitmap bitmap) {
        ImageView iv = findView(id);
        iv.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 设置控件的图片
     */
    public ItemViewHolder setImageDrawable2(int id, Drawable drawable) {
        ImageView iv = findView(id);
        iv.setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置控件的背景颜色
     */
    public ItemViewHolder setBackgroundColor2(int id, int color) {
        View view = findView(id);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置控件的背景图片
     */
    public ItemViewHolder setBackgroundResource2(int id, int backgroundRes) {
        View view = findView(id);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ItemViewHolder setBackground(int id, int backgroundRes) {
        return setBackgroundResource2(id, backgroundRes);
    }

    /**
     * 设置text的颜色
     */
    public ItemViewHolder setTextColor2(int id, int color) {
        TextView textView = findView(id);
        textView.setTextColor(color);
        return this;
    }

    /**
     * 设置text的颜色
     */
    public ItemViewHolder setTextColorRes(int id, int color) {
        TextView textView = findView(id);
        // color is a resource id resolved through the view's resources; setTextColor2 takes the
        // color value itself.
        textView.setTextColor(textView.getContext().getResources().getColor(color));
        return this;
    }

    /**
     * 设置view的透明度
     */
    @SuppressLint("NewApi")
    public ItemViewHolder setAlpha2(int id, float value) {
        // View.setAlpha exists from API 11; older versions use a zero-length animation that fills
        // after, which holds the alpha.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            findView(id).setAlpha(value);
        } else { // 老版
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(id).startAnimation(alpha);
        }
        return this;
    }

    /**
     * 设置view的可见性
     */
    public ItemViewHolder setVisible(int id, boolean visible) {
        // Hidden views are GONE, so they also give up their layout space.
        findView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置link的连接
     */
    public ItemViewHolder linkify(int id) {
        // ALL links web URLs, email addresses, phone numbers and map addresses.
        Linkify.addLinks(this.<TextView>findView(id), Linkify.ALL);
        return this;
    }

    /**
     * 设置字体
     */
    public ItemViewHolder setTypeface(Typeface typeface, int... ids) {
        for (int id : ids) {
            TextView view = findView(id);
            view.setTypeface(typeface);
            // The OR keeps the existing paint flags and adds subpixel text.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    /**
     * 设置进度条的进度
     */
    public ItemViewHolder setProgress2(int id, int progress) {
        ProgressBar view = findView(id);
        view.setProgress(progress);
        return this;
    }

    /**
     * 设置进度条的进度和最大值
     */
    public ItemViewHolder setProgressWithMax(int id, int progress, int max) {
        ProgressBar view = findView(id);
        // Max is set first so progress is not clamped by the old max: with max 100, setting
        // progress 150 before max 200 would leave progress at 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    /**
     * 设置进度条的最大值
     */
    public ItemViewHolder setMax2(int id, int max) {
        ProgressBar view = findView(id);
        view.setMax(max);
        return this;
    }

    /**
     * 设置等级
     */
    public ItemViewHolder setRating2(int id, float rating) {
        RatingBar view = findView(id);
        view.setRating(rating);
        return this;
    }

    /**
     * 设置等级和最大值
     */
    public ItemViewHolder setRatingWithMax(int id, float rating, int max) {
        RatingBar view = findView(id);
        // Same order as setProgressWithMax, so the rating is not clamped to the previous max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    /**
     * 为控件设置tag
     */
    public ItemViewHolder setTag3(int id, Object tag) {
        findView(id).setTag(tag);
        return this;
    }

    /**
     * 为控件设置tag
     */
    public ItemViewHolder setTag2(int id, int key, Object tag) {
        // key must be a resource id, as View.setTag(int, Object) requires.
        findView(id).setTag(key, tag);
        return this;
    }

    /**
     * 设置check状态
     */
    public ItemViewHolder setChecked2(int id, boolean checked) {
        // The view must implement Checkable, as a CheckBox does.
        Checkable view = findView(id);
        view.setChecked(checked);
        return this;
    }

    /**
     * 为控件设置onclicklistener
     */
    public ItemViewHolder setOnClickListener2(int id, View.OnClickListener listener) {
        View view = findView(id);
        // Replaces any listener already on that view; holders are reused, so the latest bind wins.
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * 为控件设置ontouchlistener
     */
    public ItemViewHolder setOnTouchListener2(int id, View.OnTouchListener listener) {
        View view = findView(id);
        view.setOnTouchListener(listener);
        return this;
    }

    /**
     * 为控件设置onlongclicklistener
     */
    public ItemViewHolder setOnLongClickListener2(int id, View.OnLongClickListener listener) {
        View view = findView(id);
        view.setOnLongClickListener(listener);
        return this;
    }

}
