/*
 * Draws five fixed-size stars, each grey with a gold part clipped to the share of the rating that
 * falls on it. setStar rounds and clamps the rating and then redraws. When the view is clickable,
 * a touch turns its x position into a half-star rating, passes it to setStar and tells the
 * listener if the value changed. One Path is rebuilt for every star on each draw.
 */
package com.zalvofen.smartcommunity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：可显示半颗星；clickable时点击或拖动可以按半颗星改变评分
 */
public class MyRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = Color.parseColor("#FFB400");
    private static final int COLOR_EMPTY = Color.parseColor("#DDDDDD");

    public interface RatingChangeListener {
        void onRatingChanged(float ratingCount);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * 18dp and 4dp are converted to pixels once in the constructor; at density 2 they are 36 and 8
     * pixels.
     */
    private final float starSize;
    private final float starSpacing;
    /**
     * Once set through setStar, this is always a multiple of 0.5 between 0 and 5.
     */
    private float star;
    private RatingChangeListener ratingChangeListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 18 * density;
        starSpacing = 4 * density;
        // A bar created in code starts read-only; for a bar inflated from XML, clickability is
        // left to the layout attributes.
        if (attrs == null) {
            setClickable(false);
        }
    }

    /**
     * 评分，0到5，按半颗星取整
     */
    public void setStar(float star) {
        // 3.3 becomes round(6.6) / 2 = 3.5, 3.2 becomes 3.0, and 7 is clamped to 5.
        float rounded = Math.round(star * 2) / 2f;
        this.star = Math.max(0, Math.min(STAR_COUNT, rounded));
        invalidate();
    }

    public float getStar() {
        return star;
    }

    public void setOnRatingChangeListener(RatingChangeListener ratingChangeListener) {
        this.ratingChangeListener = ratingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this is 5 × 36 + 4 × 8 = 212 pixels wide and 36 pixels high, plus padding.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            float top = getPaddingTop();
            buildStar(left, top);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            // With star 3.5: i = 2 gives 1 (full), i = 3 gives 0.5 (half), and i = 4 gives -0.5
            // and stays grey.
            float filled = Math.min(1f, star - i);
            if (filled > 0) {
                // A half star fills the left half of the shape.
                canvas.save();
                canvas.clipRect(left, top, left + starSize * filled, top + starSize);
                paint.setColor(COLOR_FILLED);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Ten points 36 degrees apart, starting straight up and alternating between the outer radius
     * and an inner radius of 0.4 times it, form a five-pointed star inside the starSize square.
     */
    private void buildStar(float left, float top) {
        float radius = starSize / 2;
        float cx = left + radius;
        float cy = top + radius;
        float inner = radius * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Half a star per half star width, and at least half a star.
                float rating = (float) Math.ceil(x / (starSize + starSpacing) * 2) / 2f;
                float old = star;
                setStar(Math.max(0.5f, rating));
                // Dragging within the same half star keeps the value, so the listener fires only
                // on real changes.
                if (star != old && ratingChangeListener != null) {
                    ratingChangeListener.onRatingChanged(star);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Claiming ACTION_DOWN keeps the rest of the gesture coming to this view; other
                // actions, such as cancel, go to the superclass.
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
