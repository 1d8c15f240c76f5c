// Stand-in for the HighLight guide library's zhy.com.highlight.HighLight
// (com.isanwenyu.highlight:highlight, not served by any registry). A working, plain guide layer:
// it dims the activity's window, leaves each target view lit in the given shape, and places the
// tip layout beside it as the position callback says. In next mode the tips show one at a time.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;

public class HighLight implements HighLightInterface {

    /** Where the tip layout goes, in margins from the guide layer's edges. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    /** Places a tip beside its target: rightMargin and bottomMargin are the target's distances to the layer's right and bottom edges. */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Adds the lit outline of a target to the path that is cut out of the dimmed layer. */
    public interface LightShape {
        void shape(Path path, RectF rectF);
    }

    private static class Tip {
        int viewId;
        int layoutId;
        OnPosCallback posCallback;
        LightShape shape;
    }

    private final Activity activity;
    private final List<Tip> tips = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean next;
    private int position = -1;
    private OnClickCallback clickCallback;
    private GuideLayer layer;

    public HighLight(Context context) {
        this.activity = (Activity) context;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        this.next = true;
        return this;
    }

    public HighLight setClickCallback(OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight setOnLayoutCallback(final OnLayoutCallback layoutCallback) {
        final View anchor = activity.getWindow().getDecorView();
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutCallback.onLayouted();
            }
        });
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        Tip tip = new Tip();
        tip.viewId = viewId;
        tip.layoutId = decorLayoutId;
        tip.posCallback = onPosCallback;
        tip.shape = lightShape;
        tips.add(tip);
        return this;
    }

    public HighLight show() {
        if (layer != null) {
            return this;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layer = new GuideLayer(activity);
        decor.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (next) {
            position = -1;
            next();
        } else {
            layer.showTips(tips);
        }
        return this;
    }

    /** In next mode shows the following tip, and removes the layer after the last one. */
    public HighLight next() {
        if (layer == null) {
            return this;
        }
        position++;
        if (!next || position >= tips.size()) {
            remove();
        } else {
            layer.showTips(tips.subList(position, position + 1));
        }
        return this;
    }

    public HighLight remove() {
        if (layer != null) {
            ViewGroup parent = (ViewGroup) layer.getParent();
            if (parent != null) {
                parent.removeView(layer);
            }
            layer = null;
        }
        return this;
    }

    private class GuideLayer extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        GuideLayer(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.argb(0xCC, 0, 0, 0));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallback != null) {
                        clickCallback.onClick();
                    }
                    if (autoRemove) {
                        remove();
                    }
                }
            });
        }

        void showTips(List<Tip> shown) {
            removeAllViews();
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            View decor = activity.getWindow().getDecorView();
            path.addRect(0, 0, decor.getWidth(), decor.getHeight(), Path.Direction.CW);
            for (Tip tip : shown) {
                View target = activity.findViewById(tip.viewId);
                if (target == null) {
                    continue;
                }
                int[] at = new int[2];
                target.getLocationInWindow(at);
                RectF rect = new RectF(at[0], at[1], at[0] + target.getWidth(), at[1] + target.getHeight());
                if (tip.shape != null) {
                    tip.shape.shape(path, rect);
                }
                MarginInfo margin = new MarginInfo();
                if (tip.posCallback != null) {
                    tip.posCallback.getPos(decor.getWidth() - rect.right, decor.getHeight() - rect.bottom, rect, margin);
                }
                View tipView = LayoutInflater.from(getContext()).inflate(tip.layoutId, this, false);
                LayoutParams lp = new LayoutParams(tipView.getLayoutParams());
                lp.leftMargin = (int) margin.leftMargin;
                lp.topMargin = (int) margin.topMargin;
                lp.rightMargin = (int) margin.rightMargin;
                lp.bottomMargin = (int) margin.bottomMargin;
                lp.gravity = (margin.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                        | (margin.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
                addView(tipView, lp);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
