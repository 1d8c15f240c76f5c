/*
 * setType starts a 1200 ms ValueAnimator from 0 to 1, stores its value in progress and redraws
 * each frame. onDraw uses the first half of progress to sweep a circle from the top and the second
 * half to trace a tick or a cross, coloured by success. When an animation ends without being
 * cancelled, goToPaySuccess is called for either result. Detaching from the window or starting a
 * new animation cancels the running one.
 */
package com.zalvofen.smartcommunity.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 支付结果的动画：先画一个圆，再画对勾（成功）或叉（失败）；画完后通知RightViewListener
 */
public class RightView extends View {
    private static final int COLOR_SUCCESS = Color.parseColor("#37C6CF");
    private static final int COLOR_FAILURE = Color.parseColor("#F25A5A");
    /**
     * The time is split evenly: 600 ms for the circle, then 600 ms for the mark.
     */
    private static final long DURATION = 1200;

    public interface RightViewListener {
        /**
         * 动画结束
         */
        void goToPaySuccess();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 80dp in pixels, used as the wanted size when the parent leaves room for it.
     */
    private final float defaultSize;
    private RightViewListener listener;
    private boolean success = true;
    /**
     * 0 to 1: the first half draws the circle, the second the mark.
     */
    private float progress;
    private ValueAnimator animator;

    public RightView(Context context) {
        this(context, null);
    }

    public RightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultSize = 80 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setListenr(RightViewListener listener) {
        this.listener = listener;
    }

    /**
     * 开始动画
     *
     * @param success true画对勾，false画叉
     */
    public void setType(boolean success) {
        this.success = success;
        setVisibility(VISIBLE);
        // Cancelling makes ValueAnimator call onAnimationCancel and then onAnimationEnd, so the
        // old animation's flag stops it from calling the listener.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Each setType creates a new listener, so this flag belongs to one animation only.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.goToPaySuccess();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the listener could still be called after the view has left its window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) defaultSize;
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float inset = paint.getStrokeWidth();
        // At density 2 with 160 pixels of content, the 8-pixel stroke gives a radius of 80 - 8 =
        // 72, which keeps the stroke inside the bounds.
        float radius = size / 2 - inset;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(success ? COLOR_SUCCESS : COLOR_FAILURE);

        // progress 0.25 gives circle 0.5, a 180-degree clockwise sweep from the top (-90 degrees).
        float circle = Math.min(1f, progress * 2);
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), -90, 360 * circle, false, paint);

        // progress 0.75 gives mark 0.5; below progress 0.5, mark is 0 and only the circle is
        // drawn.
        float mark = Math.max(0f, progress * 2 - 1);
        if (mark <= 0) {
            return;
        }
        Path path = new Path();
        if (success) {
            path.moveTo(cx - radius * 0.5f, cy);
            path.lineTo(cx - radius * 0.1f, cy + radius * 0.4f);
            path.lineTo(cx + radius * 0.5f, cy - radius * 0.35f);
        } else {
            path.moveTo(cx - radius * 0.4f, cy - radius * 0.4f);
            path.lineTo(cx + radius * 0.4f, cy + radius * 0.4f);
            // The cross is made of two separate contours, which is why the measuring below walks
            // through every contour.
            path.moveTo(cx + radius * 0.4f, cy - radius * 0.4f);
            path.lineTo(cx - radius * 0.4f, cy + radius * 0.4f);
        }
        // Draws the first part of the mark's length, contour by contour.
        PathMeasure measure = new PathMeasure(path, false);
        float total = 0;
        do {
            total += measure.getLength();
        } while (measure.nextContour());
        float remaining = total * mark;
        Path partial = new Path();
        // setPath starts over at the first contour, because the summing pass has already used
        // nextContour up to the end.
        measure.setPath(path, false);
        do {
            float length = measure.getLength();
            // For a cross of two strokes of length L at mark 0.75, remaining starts at 1.5L: the
            // first stroke is drawn whole and the second up to 0.5L, while startWithMoveTo true
            // keeps the pieces apart.
            measure.getSegment(0, Math.min(length, remaining), partial, true);
            remaining -= length;
        } while (remaining > 0 && measure.nextContour());
        canvas.drawPath(partial, paint);
    }
}
