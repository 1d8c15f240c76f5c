/*
 * Draws one circle of a RippleAnimationView with the owner's public paint and strokeWidth; only
 * the constructor that takes the owner stores it, and that constructor also hides the view until
 * start() shows it.
 */
package com.zalvofen.smartcommunity.widget.rippleView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RippleCircleView extends View {
    private RippleAnimationView rippleView;

    public RippleCircleView(Context context) {
        super(context);
    }

    public RippleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RippleCircleView(RippleAnimationView rippleView, Context context) {
        super(context);
        this.rippleView = rippleView;
        this.setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the smaller side; the drawn radius is reduced by strokeWidth so that
        // a stroke, centered on the path, stays inside the bounds.
        int radius = Math.min(getWidth(), getHeight()) / 2;
        canvas.drawCircle(radius, radius, radius - rippleView.strokeWidth, rippleView.paint);
    }

}
