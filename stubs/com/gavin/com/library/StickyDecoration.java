// Stand-in for StickyDecoration 1.4.x by Gavin-ZYX (com.gavin.com.library, not served by any registry).
// A working group-header decoration for a vertical list: it leaves room above the first item of
// each group and draws the group's name there; the header of the group at the top stays pinned
// until the next group's header pushes it up. Items inside a group get a divider. Tapping a
// header reports that group's first position.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.gavin.com.library.listener.GroupListener;
import com.gavin.com.library.listener.OnGroupClickListener;

import java.util.HashMap;
import java.util.Map;

public class StickyDecoration extends RecyclerView.ItemDecoration {
    private final GroupListener groupListener;
    private int groupHeight = 120;
    private int groupBackground = 0xFF48BDFF;
    private int divideHeight;
    private int divideColor = 0xFFCCCCCC;
    private int groupTextColor = 0xFFFFFFFF;
    private int groupTextSize = 50;
    private int textSideMargin = 10;
    private OnGroupClickListener onGroupClickListener;

    private final Paint backgroundPaint = new Paint();
    private final Paint dividePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The headers drawn last, by the first position of their group. */
    private final Map<Integer, Rect> headerRects = new HashMap<>();
    private RecyclerView attachedTo;

    private StickyDecoration(GroupListener groupListener) {
        this.groupListener = groupListener;
    }

    private String groupName(int position) {
        return groupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !TextUtils.equals(groupName(position - 1), groupName(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = isFirstInGroup(position) ? groupHeight : divideHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        listenForTaps(parent);
        backgroundPaint.setColor(groupBackground);
        dividePaint.setColor(divideColor);
        textPaint.setColor(groupTextColor);
        textPaint.setTextSize(groupTextSize);
        headerRects.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (i == 0 || isFirstInGroup(position)) {
                int bottom = Math.max(groupHeight, child.getTop());
                if (i == 0 && position + 1 < itemCount && !TextUtils.equals(groupName(position), groupName(position + 1))) {
                    // The next group's header is coming up under this one: push it off the top.
                    bottom = Math.min(bottom, child.getBottom());
                }
                int first = position;
                while (first > 0 && !isFirstInGroup(first)) {
                    first--;
                }
                Rect header = new Rect(left, bottom - groupHeight, right, bottom);
                c.drawRect(header, backgroundPaint);
                String name = groupName(position);
                if (name != null) {
                    float baseline = header.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                    c.drawText(name, left + textSideMargin, baseline, textPaint);
                }
                headerRects.put(first, header);
            } else if (divideHeight > 0) {
                c.drawRect(left, child.getTop() - divideHeight, right, child.getTop(), dividePaint);
            }
        }
    }

    private void listenForTaps(RecyclerView parent) {
        if (attachedTo == parent) {
            return;
        }
        attachedTo = parent;
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                    return false;
                }
                if (e.getAction() == MotionEvent.ACTION_UP && onGroupClickListener != null
                        && Math.abs(e.getX() - downX) < groupHeight / 4f && Math.abs(e.getY() - downY) < groupHeight / 4f) {
                    for (Map.Entry<Integer, Rect> header : headerRects.entrySet()) {
                        if (header.getValue().contains((int) e.getX(), (int) e.getY())) {
                            onGroupClickListener.onClick(header.getKey(), 0);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(GroupListener groupListener) {
            decoration = new StickyDecoration(groupListener);
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setDivideHeight(int height) {
            decoration.divideHeight = height;
            return this;
        }

        public Builder setDivideColor(int color) {
            decoration.divideColor = color;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            decoration.groupTextColor = color;
            return this;
        }

        public Builder setTextSideMargin(int margin) {
            decoration.textSideMargin = margin;
            return this;
        }

        public Builder setGroupTextSize(int size) {
            decoration.groupTextSize = size;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}
