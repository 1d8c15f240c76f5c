/*
 * Draws a pulsing ripple: a RelativeLayout that stacks count RippleCircleView children at its
 * center and loops each child's scale from 1 up to scale and its alpha from 0.5 down to 0.
 * initAttributes, called from each constructor, reads the styleable values and prepares the shared
 * paint and strokeWidth that the circles read when drawing. It also builds one AnimatorSet holding
 * every animator. start() shows the circles and starts the set; stop() hides them and ends it, and
 * the running flag keeps either from acting twice in a row. In edit mode nothing is read or built,
 * so circles stays empty and animatorSet stays null.
 */
package com.zalvofen.smartcommunity.widget.rippleView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.zalvofen.smartcommunity.R;

import java.util.ArrayList;
import java.util.Collections;

public class RippleAnimationView extends RelativeLayout {

    private static final String TAG = "RippleAnimationView";

    private int duration;
    /**
     * Number of circles; it is also the divisor for the stagger delay, so it must not be 0.
     */
    private int count;
    private float radius;
    private int color;
    private int style;
    private float scale;
    private TypedArray typedArray;
    private AnimatorSet animatorSet;
    private boolean running = false;
    /**
     * Filled in child order by initAttributes; stop() reverses it in place each time it runs.
     */
    private ArrayList<RippleCircleView> circles = new ArrayList<>();

    private static final int DEFAULT_COUNT = 6;
    private static final int DEFAULT_DURATION = 1000;
    private static final int DEFAULT_STYLE = 0;
    private static final float DEFAULT_SCALE = 4.0f;

    /**
     * Public so each RippleCircleView can read the shared paint and stroke width in onDraw; both
     * are set only by initAttributes.
     */
    public Paint paint;
    public float strokeWidth;


    /**
     * Every constructor builds the circles and the animatorSet that start() and stop() use.
     */
    public RippleAnimationView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RippleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            // attributes are read by their index in the RippleAnimationView styleable
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleAnimationView);
            style = typedArray.getInt(6, DEFAULT_STYLE);
            color = typedArray.getColor(1,
                    ContextCompat.getColor(context, R.color.rippleColor));
            count = typedArray.getInt(2, DEFAULT_COUNT);
            scale = typedArray.getFloat(0, DEFAULT_SCALE);
            radius = typedArray.getDimension(4,
                    getResources().getDimension(R.dimen.rippleRadius));
            duration = typedArray.getInt(3, DEFAULT_DURATION);
            strokeWidth = typedArray.getDimension(5,
                    getResources().getDimension(R.dimen.rippleStrokeWidth));
            typedArray.recycle();
            // Stagger between circles, using integer division. With the defaults, 1000 / 6 gives
            // 166 ms, so circle i starts after i * 166 ms (0, 166, ..., 830) and the circles pulse
            // one after another.
            int delay = duration / count;

            paint = new Paint();
            paint.setAntiAlias(true);
            // Style 0 fills and zeroes strokeWidth, so the circles use the full radius and the
            // layout adds no stroke margin; any other style strokes.
            if (style == 0) {
                strokeWidth = 0;
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }
            paint.setColor(color);

            // Each circle's square size is the diameter plus one stroke width on each side; for
            // example, a radius of 30 px with a 2 px stroke gives 64 px.
            LayoutParams rippleParams = new LayoutParams(
                    (int) (2 * (radius + strokeWidth)), (int) (2 * (radius + strokeWidth)));
            rippleParams.addRule(CENTER_IN_PARENT, TRUE);

            ArrayList<Animator> animatorList = new ArrayList<>();
            // Each circle gets three animators that share the same delay and duration, so its X
            // scale, Y scale and fade stay in step.
            for (int i = 0; i < count; i++) {
                RippleCircleView rippleView = new RippleCircleView(this, context);
                this.addView(rippleView, rippleParams);
                this.circles.add(rippleView);

                // Property names resolve to the View setters setScaleX, setScaleY and setAlpha.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, scale);
                scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
                scaleXAnimator.setStartDelay(i * delay);
                scaleXAnimator.setDuration(duration );
                animatorList.add(scaleXAnimator);

                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, scale);
                scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
                scaleYAnimator.setStartDelay(i * delay);
                scaleYAnimator.setDuration(duration );
                animatorList.add(scaleYAnimator);

                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 0.5f, 0f);
                alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                alphaAnimator.setStartDelay(i * delay);
                alphaAnimator.setDuration(duration );
                animatorList.add(alphaAnimator);
            }

            animatorSet = new AnimatorSet();
            // Set on the AnimatorSet, the interpolator is applied to every child animator.
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            // playTogether starts all children at once; the per-animator start delays alone create
            // the stagger.
            animatorSet.playTogether(animatorList);
        }
    }

    public void start() {
        if (!isRunning()) {
            for (RippleCircleView rippleView : circles) {
                // Circles are INVISIBLE from their constructor, so they are shown here before the
                // animation starts.
                rippleView.setVisibility(View.VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    public void stop() {
        if (isRunning()) {
            // Reverses the shared list in place, so the iteration order flips on each stop;
            // start() iterates whatever order remains.
            Collections.reverse(circles);
            for (RippleCircleView rippleView : circles) {
                rippleView.setVisibility(View.INVISIBLE);
            }
            animatorSet.end();
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }

}
