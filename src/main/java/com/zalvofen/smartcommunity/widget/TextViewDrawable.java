/*
 * Resizes a TextView's compound drawables to widths and heights given in XML whenever the view's
 * size changes. A dimension set to 0 falls back to the drawable's intrinsic size. The sizes are
 * applied by setting each drawable's bounds and passing them back to setCompoundDrawables, which
 * keeps existing bounds. With drawableAlignTop false, the drawables are offset using the line
 * count, line height and view width instead of sitting at the origin.
 */
package com.zalvofen.smartcommunity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zalvofen.smartcommunity.R;

/**
 * DrawableTextView, 可以通过xml设置drawableWidth/Height, 以及是否顶部对齐.
 */
public class TextViewDrawable extends AppCompatTextView {
    /**
     * The other constructors delegate here, so the attributes are read exactly once per instance.
     */
    public TextViewDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int leftWidth, rightWidth, topWidth, bottomWidth;
    private int leftHeight, rightHeight, topHeight, bottomHeight;
    private boolean drawableAlignTop = true;
    private int viewWidth, viewHeight;

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index, so indices 0 to 8 must follow the attribute order of the
        // TextViewDrawable styleable. Reordering that resource changes which size each field
        // receives.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        leftWidth = typedArray.getDimensionPixelSize(0, 0);
        topWidth = typedArray.getDimensionPixelSize(1, 0);
        rightWidth = typedArray.getDimensionPixelSize(2, 0);
        bottomWidth = typedArray.getDimensionPixelSize(7, 0);
        leftHeight = typedArray.getDimensionPixelSize(3, 0);
        topHeight = typedArray.getDimensionPixelSize(4, 0);
        rightHeight = typedArray.getDimensionPixelSize(5, 0);
        bottomHeight = typedArray.getDimensionPixelSize(6, 0);
        drawableAlignTop = typedArray.getBoolean(8, true);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private boolean sizeLocked = false;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // The array order is left, top, right, bottom, matching the positions that
        // setDrawableBounds expects.
        Drawable[] originalDrawables = getCompoundDrawables();
        Drawable leftDrawable = originalDrawables[0];
        Drawable topDrawable = originalDrawables[1];
        Drawable rightDrawable = originalDrawables[2];
        Drawable bottomDrawable = originalDrawables[3];

        if (null != leftDrawable) {
            setDrawableBounds(leftDrawable, 0, leftWidth, leftHeight);
        }

        if (null != topDrawable) {
            setDrawableBounds(topDrawable, 1, topWidth, topHeight);
        }

        if (null != rightDrawable) {
            setDrawableBounds(rightDrawable, 2, rightWidth, rightHeight);
        }

        if (null != bottomDrawable) {
            setDrawableBounds(bottomDrawable, 3, bottomWidth, bottomHeight);
        }

        // setCompoundDrawables uses the bounds already set on each drawable, which is why the
        // bounds are set first.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * @param position 0:left, 1:top, 2:right, 3:bottom
     */
    private void setDrawableBounds(Drawable drawable, int position, int width, int height) {
        int dw, dh;
        if (width == 0) dw = drawable.getIntrinsicWidth(); //恢复原始宽度
        else dw = width;

        if (height == 0) dh = drawable.getIntrinsicHeight(); //恢复原始高度
        else dh = height;

        int left = 0, top = 0, right = 0, bottom = 0;

        switch (position) {
            case 0:
            case 2: //左右对齐
                // Offsets the drawable upward when text wraps. For example, 3 lines of 40 px give
                // -60 + 20 = -40.
                if (drawableAlignTop) top = 0;
                else top = getLineCount() * getLineHeight() / -2 + getLineHeight() / 2;
                right = left + dw;
                bottom = top + dh;
                break;
            case 1: //上边对齐
            case 3: //下边对齐
                if (drawableAlignTop) left = 0;
                else left = viewWidth / -2 + dw / 2;
                right = left + dw;
                bottom = top + dh;
                break;
        }
        drawable.setBounds(left, top, right, bottom);
    }

}
