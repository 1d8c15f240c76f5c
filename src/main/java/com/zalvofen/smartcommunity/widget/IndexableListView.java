/*
 * Replaces the platform fast scroller with a SideIndexBar that exists only while fast scrolling is
 * enabled. When the bar is present, the list passes it drawing, touches, adapter changes and size
 * changes. A scroll gesture on the list calls show on the bar, and touches inside the bar are kept
 * from the child rows.
 */
package com.zalvofen.smartcommunity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 带字母索引的ListView：adapter实现SectionIndexer时，setFastScrollEnabled(true)在右侧显示索引条
 * （SideIndexBar），滑动列表时出现，按住索引条可跳到对应的分组
 */
public class IndexableListView extends ListView {
    private SideIndexBar indexBar;
    private GestureDetector gestureDetector;

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFastScrollEnabled() {
        // Fast scroll counts as on exactly when a bar object exists.
        return indexBar != null;
    }

    /**
     * Uses the index bar instead of the platform's fast scroller.
     */
    @Override
    public void setFastScrollEnabled(boolean enabled) {
        // The superclass setter is never called, so the platform's own fast scroller stays off;
        // enabling again keeps the existing bar.
        if (enabled) {
            if (indexBar == null) {
                indexBar = new SideIndexBar(getContext(), this);
                // Before the first layout, width and height are 0; onSizeChanged passes the real
                // sizes later. The bar gets no adapter here, so setAdapter must come after
                // enabling for the bar to receive one.
                indexBar.setViewSize(getWidth(), getHeight(), getWidth(), getHeight());
            }
        } else if (indexBar != null) {
            indexBar.hide();
            indexBar = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (indexBar != null) {
            indexBar.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The bar gets each event first; when it consumes one, the list neither scrolls nor sees
        // it.
        if (indexBar != null && indexBar.onTouchEvent(ev)) {
            return true;
        }
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (indexBar != null) {
                        indexBar.show();
                    }
                    // Returning false leaves the gesture to super.onTouchEvent, which still
                    // scrolls the list.
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking touches that land inside the bar keeps child rows from claiming them, so they
        // reach onTouchEvent and the bar.
        if (indexBar != null && indexBar.isTouchInside(ev.getX(), ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (indexBar != null) {
            indexBar.setAdapter(adapter);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (indexBar != null) {
            indexBar.setViewSize(w, h, oldw, oldh);
        }
    }
}
