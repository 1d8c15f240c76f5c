/*
 * Measures an ImageView with its width constraint on both axes, so a view with a fixed or
 * match-parent width comes out square.
 */
package com.zalvofen.smartcommunity.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 正方形的ImageView：高度等于宽度
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec, so the height spec from the layout is
        // ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
