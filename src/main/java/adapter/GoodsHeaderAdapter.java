/*
 * Wraps an inner list adapter and puts a list of header views ahead of its rows, shifting every
 * position by the header count. getItemCount, getItemViewType and onBindViewHolder handle
 * positions below the header count themselves and pass the rest on to RecyclerAdapter after
 * subtracting that count. The selection policy installed on the inner adapter does the same
 * subtraction for clicks. The headerViews list is the one piece of shared state: its size is read
 * on every call, so adding a header shifts every later position at once.
 */
package adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.RecyclerAdapter;

/**
 * 带头部的列表：头部视图排在inner adapter的行之前
 * Item clicks report the row of the inner adapter (the header rows are not clickable); a holder's
 * own position still counts the headers.
 */
public class GoodsHeaderAdapter<T> extends RecyclerAdapter<T> {
    /**
     * Header i has view type TYPE_HEADER - i, below the empty type of RecyclerAdapter.
     */
    private static final int TYPE_HEADER = -1000;

    /**
     * Header order is list order; the header at index i is shown at adapter position i.
     */
    private final List<View> headerViews = new ArrayList<>();

    public GoodsHeaderAdapter(BaseRecyclerAdapter<T> innerAdapter) {
        super(innerAdapter);
        // The policy calls getHeaderCount each time instead of capturing it, so headers added
        // later still shift positions. For example, with 2 headers, positions 0 and 1 are not
        // selectable and position 5 maps to inner row 3.
        innerAdapter.setSelectionPolicy(new BaseRecyclerAdapter.SelectionPolicy() {
            @Override
            public boolean isSelectable(int position) {
                return position >= getHeaderCount();
            }

            @Override
            public int mapPosition(int position) {
                return position - getHeaderCount();
            }
        });
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // A full refresh is needed because the position and view type of every existing row shift
        // by one.
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    protected boolean isFullSpan(int position) {
        // Header rows take the full span, whatever the inner adapter decides for its own rows.
        return position < getHeaderCount() || super.isFullSpan(position);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            // Each header gets its own view type, so a view is never reused for another header's
            // slot. With TYPE_HEADER = -1000, header 0 is -1000 and header 2 is -1002, and
            // onCreateViewHolder recognises any type at or below -1000.
            return TYPE_HEADER - position;
        }
        return super.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER) {
            // Each header view is one view; it moves into the holder that shows it.
            FrameLayout container = new FrameLayout(parent.getContext());
            // The holder starts as an empty, full-width container; the header view itself is put
            // into it at bind time.
            container.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(container) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            FrameLayout container = (FrameLayout) holder.itemView;
            View header = headerViews.get(position);
            // A view can have only one parent, so the header is first detached from whatever
            // container held it before, for instance another holder. If it already sits in this
            // container, nothing changes.
            if (header.getParent() != container) {
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                // Drops any other header that this container still held from an earlier bind.
                container.removeAllViews();
                container.addView(header);
            }
            return;
        }
        super.onBindViewHolder(holder, position - getHeaderCount());
    }
}
