/*
 * Draws a section index strip at the right edge of a ListView, plus a large centered preview of
 * the section under the finger. It is not a View, so the host must forward draw, onTouchEvent and
 * size changes to it. setViewSize must come before draw or touch handling, because indexBounds
 * starts null. Touches map a y position to a section and scroll the list to that section's first
 * row through the adapter's SectionIndexer. Visibility follows four states driven by a Handler
 * that steps alphaProgress every 10 ms and invalidates the ListView; after fading in, the bar
 * waits 3 s before fading out.
 */
package com.zalvofen.smartcommunity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class SideIndexBar {
    //state
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_SHOWING = 1;
    private static final int STATE_SHOWN = 2;
    private static final int STATE_HIDING = 3;

    private int state = STATE_HIDDEN;
    private RectF indexBounds;
    /**
     * Fade level from 0 to 1. It scales the strip background alpha (up to 64) and the label alpha
     * (up to 255).
     */
    private float alphaProgress;
    private float indexWidth, padding, bubblePadding;
    private float density, scaledDensity;
    private int viewWidth, viewHeight;
    /**
     * -1 means no section is selected, so no preview bubble is drawn.
     */
    private int selectedIndex = -1;
    private boolean touching = false;
    private ListView listView = null;
    private SectionIndexer sectionIndexer = null;
    private String[] sections = null;

    /**
     * The ListView's adapter must already be set. If it is not a SectionIndexer, sections stays
     * null and no labels are drawn.
     */
    public SideIndexBar(Context context, ListView listView) {
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.listView = listView;

        setAdapter(this.listView.getAdapter());

        // Sizes are in dp. At density 2.0 the strip is 40 px wide, with 20 px margins and 10 px
        // bubble padding.
        this.indexWidth = 20 * density;
        this.padding = 10 * density;
        this.bubblePadding = 5 * density;
    }

    public void draw(Canvas canvas) {
        if (state == STATE_HIDDEN)
            return;
        {
            //Draw background
            Paint indexbackgroundPaint = new Paint();
            indexbackgroundPaint.setColor(Color.BLACK);
            indexbackgroundPaint.setAlpha((int) (64 * alphaProgress));
            indexbackgroundPaint.setAntiAlias(true);
            canvas.drawRoundRect(indexBounds, 5 * density, 5 * density, indexbackgroundPaint);
        }
        if (sections != null && sections.length > 0) {
            //Preview is shown when should show and a section is selected
            if (selectedIndex >= 0) {
                Paint previewPaint = new Paint();
                previewPaint.setColor(Color.BLACK);
                previewPaint.setAlpha(96);
                previewPaint.setAntiAlias(true);
                previewPaint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));

                Paint previewTextPaint = new Paint();
                previewTextPaint.setColor(0xffffffff);
                previewTextPaint.setAntiAlias(true);
                previewTextPaint.setTextSize(50 * scaledDensity);

                float previewTextWidth = previewTextPaint.measureText(sections[selectedIndex]);
                // The bubble is square, with sides equal to the text height plus twice
                // bubblePadding, and centered in the view.
                float previewSize = 2 * bubblePadding + previewTextPaint.descent() - previewTextPaint.ascent();
                RectF previewRect = new RectF((viewWidth - previewSize) / 2,
                        (viewHeight - previewSize) / 2, (viewWidth - previewSize) / 2 + previewSize,
                        (viewHeight - previewSize) / 2 + previewSize);

                canvas.drawRoundRect(previewRect, 5 * density, 5 * density, previewPaint);
                canvas.drawText(sections[selectedIndex], previewRect.left + (previewSize - previewTextWidth) / 2 - 1,
                        previewRect.top + bubblePadding - previewTextPaint.ascent() + 1, previewTextPaint);
            }

            //Draw text
            Paint indexPaint = new Paint();
            indexPaint.setColor(0xffffffff);
            indexPaint.setAlpha((int) (255 * alphaProgress));
            indexPaint.setAntiAlias(true);
            indexPaint.setTextSize(12 * scaledDensity);

            // Each label gets an equal slot. For example, with a 1000 px tall strip, 20 px padding
            // and 27 sections, each slot is (1000 - 40) / 27, about 35.6 px.
            float sectionHeight = (indexBounds.height() - 2 * padding) / sections.length;
            // Centers the text height within its slot. Because ascent is negative, subtracting it
            // in drawText moves the baseline down from the slot top.
            float paddingTop = (sectionHeight - (indexPaint.descent() - indexPaint.ascent())) / 2;
            for (int i = 0; i < sections.length; i++) {
                float paddingLeft = (indexWidth - indexPaint.measureText(sections[i])) / 2;
                canvas.drawText(sections[i], paddingLeft + indexBounds.left, padding + indexBounds.top + i * sectionHeight
                        + paddingTop - indexPaint.ascent(), indexPaint);
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press claims the gesture only when the bar is in any state but hidden and the
                // touch lands in the strip. The true result tells the caller the event was used.
                if (state != STATE_HIDDEN
                        && isTouchInside(event.getX(), event.getY())) {
                    // Switching to SHOWN cancels pending animation steps, so the bar holds its
                    // current alpha for as long as the finger is down.
                    setState(STATE_SHOWN);

                    touching = true;
                    selectedIndex = getSectionIndex(event.getY());
                    listView.setSelection(sectionIndexer.getPositionForSection(selectedIndex));
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving outside the strip keeps the gesture but leaves the selected section
                // unchanged.
                if (touching) {
                    if (isTouchInside(event.getX(), event.getY())) {
                        selectedIndex = getSectionIndex(event.getY());
                        listView.setSelection(sectionIndexer.getPositionForSection(selectedIndex));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touching) {
                    touching = false;
                    selectedIndex = -1;
                }
                // Release from SHOWN starts HIDING, which waits 3000 ms before the fade begins.
                if (state == STATE_SHOWN) {
                    setState(STATE_HIDING);
                }
                break;
        }
        return false;
    }

    /**
     * The strip is inset by padding on every side. For example, with w = 1080, padding 20 and
     * indexWidth 40, it spans x 1020 to 1060.
     */
    public void setViewSize(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        indexBounds = new RectF(w - padding - indexWidth, padding,
                w - padding, h - padding);
    }

    /**
     * From HIDDEN this starts the fade-in. From HIDING it re-enters HIDING, which resets alpha to
     * 1 and restarts the 3 s delay.
     */
    public void show() {
        if (state == STATE_HIDDEN)
            setState(STATE_SHOWING);
        else if (state == STATE_HIDING)
            setState(STATE_HIDING);
    }

    public void hide() {
        if (state == STATE_SHOWN)
            setState(STATE_HIDING);
    }

    public void setAdapter(Adapter adapter) {
        if (adapter instanceof SectionIndexer) {
            sectionIndexer = (SectionIndexer) adapter;
            // The cast requires getSections to return a String[]; any other array type throws
            // ClassCastException.
            this.sections = (String[]) this.sectionIndexer.getSections();
        }
    }

    private void setState(int state) {
        // Values outside 0 to 3 are ignored and leave the state unchanged.
        if (state < STATE_HIDDEN || state > STATE_HIDING)
            return;

        this.state = state;
        switch (this.state) {
            case STATE_HIDDEN:
                animationHandler.removeMessages(0);
                break;
            case STATE_SHOWING:
                alphaProgress = 0f;
                scheduleAnimation(0);
                break;
            case STATE_SHOWN:
                animationHandler.removeMessages(0);
                break;
            case STATE_HIDING:
                alphaProgress = 1f;
                scheduleAnimation(3000);
                break;
        }
    }

    /**
     * Only the left edge and the vertical extent are tested, so any x to the right of the strip's
     * left edge counts as inside.
     */
    public boolean isTouchInside(float x, float y) {
        return x >= indexBounds.left && y >= indexBounds.top && y <= indexBounds.top + indexBounds.height();
    }

    /**
     * Touches in the top or bottom padding clamp to the first or last section. For example, y =
     * top + padding + 100 with 35.6 px slots gives index 2.
     */
    private int getSectionIndex(float y) {
        if (sections == null || sections.length == 0)
            return 0;
        if (y < indexBounds.top + padding)
            return 0;
        if (y >= indexBounds.top + indexBounds.height() - padding)
            return sections.length - 1;
        return (int) ((y - indexBounds.top - padding) / ((indexBounds.height() - 2 * padding) / sections
                .length));
    }

    /**
     * Removing pending what-0 messages first keeps at most one animation step queued.
     */
    private void scheduleAnimation(long delay) {
        animationHandler.removeMessages(0);
        animationHandler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis()
                + delay);
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this class must
     * be created on the UI thread.
     */
    private Handler animationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (state) {
                case STATE_SHOWING:
                    // Each step closes 20% of the gap to 1: 0.2, 0.36, 0.488 and so on. It passes
                    // 0.9 on the 11th step, about 110 ms.
                    alphaProgress += (1 - alphaProgress) * 0.2;
                    if (alphaProgress > 0.9) {
                        alphaProgress = 1;
                        setState(STATE_SHOWN);
                    }
                    listView.invalidate();
                    scheduleAnimation(10);
                    break;
                // Right after the fade-in reaches SHOWN, the step scheduled above lands here and
                // moves to HIDING. The full-alpha bar then waits 3 s before fading.
                case STATE_SHOWN:
                    setState(STATE_HIDING);
                    break;
                case STATE_HIDING:
                    // Each step removes 20% of the alpha, so it drops below 0.1 after 11 steps.
                    // The one extra message scheduled after reaching HIDDEN matches no case.
                    alphaProgress -= alphaProgress * 0.2;
                    if (alphaProgress < 0.1) {
                        alphaProgress = 0;
                        setState(STATE_HIDDEN);
                    }
                    listView.invalidate();
                    scheduleAnimation(10);
                    break;
            }
        }
    };
}
