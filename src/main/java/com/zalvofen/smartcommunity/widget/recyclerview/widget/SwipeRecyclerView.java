/*
 * A RecyclerView subclass that only forwards its three constructors, so it behaves exactly like a
 * RecyclerView and can be named in layouts under its own type.
 */
package com.zalvofen.smartcommunity.widget.recyclerview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 门禁排序页的列表：拖动排序由ItemTouchHelper完成，这里就是一个RecyclerView
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
