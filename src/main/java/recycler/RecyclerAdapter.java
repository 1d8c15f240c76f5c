/*
 * Wraps an inner list adapter and adds a single full-width empty row while an empty view is set
 * and the inner adapter has no items. Every change notice from the inner adapter becomes a full
 * refresh here. Row positions and view types pass straight through to the inner adapter. Creating
 * and binding views is delegated too, except for the empty type. On a grid, the span lookup is
 * wrapped on attach so the empty row covers all columns.
 */
package recycler;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * 包装一个BaseRecyclerAdapter：没有数据时显示空视图
 * The inner adapter is never attached to a RecyclerView itself; its change notices are handed on
 * to this adapter, so ListObserver and setItems on the inner adapter refresh the list.
 */
public class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row layouts are the view types of the inner adapter, so a negative type cannot clash.
     */
    protected static final int TYPE_EMPTY = -1;

    private final BaseRecyclerAdapter<T> innerAdapter;

    private View emptyView;

    public RecyclerAdapter(BaseRecyclerAdapter<T> innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Each range event becomes a full refresh because the row count here is not the inner
        // count while the empty row shows. For example, the inner adapter going from 0 to 3 items
        // reports 3 inserted at 0, but this adapter had 1 row, so passing the range on would leave
        // the count wrong.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public BaseRecyclerAdapter<T> getInnerAdapter() {
        return innerAdapter;
    }

    public List<T> getItems() {
        return innerAdapter.getItems();
    }

    public List<T> getData() {
        return getItems();
    }

    public void setItems(List<T> items) {
        innerAdapter.setItems(items);
    }

    public ListObserver<T> getDataObserver() {
        return innerAdapter.getDataObserver();
    }

    /**
     * Shown as the only row while the inner adapter has no items.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        innerAdapter.setItemClickListener(listener);
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        innerAdapter.setItemClickListener(listener);
    }

    public void setItemLongClickListener(BaseRecyclerAdapter.OnItemLongClickListener listener) {
        innerAdapter.setItemLongClickListener(listener);
    }

    protected boolean isEmpty() {
        // Without an empty view, an empty inner adapter simply gives zero rows.
        return emptyView != null && innerAdapter.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        // With an empty view set and no items, this gives 1 row; with 5 items it gives 5 rows,
        // whether or not an empty view is set.
        return isEmpty() ? 1 : innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The position goes to the inner adapter unchanged, since the empty row never shows
        // alongside inner rows.
        return isEmpty() ? TYPE_EMPTY : innerAdapter.getItemViewType(position);
    }

    /**
     * Rows that take a whole line in a grid: the empty view.
     */
    protected boolean isFullSpan(int position) {
        return getItemViewType(position) == TYPE_EMPTY;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Wraps the lookup set so far; a lookup set after this replaces it.
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 columns, for example, the empty row takes all 3 spans, and every
                    // other row gets what the earlier lookup returned.
                    return isFullSpan(position) ? manager.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            // The empty view is one view; it moves into whichever holder shows it.
            FrameLayout container = new FrameLayout(parent.getContext());
            // MATCH_PARENT in both directions lets the empty view fill the list area.
            container.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(container) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_EMPTY) {
            FrameLayout container = (FrameLayout) holder.itemView;
            // A view can have only one parent, so the empty view is detached from any earlier
            // container before it is added here. If it already sits in this container, nothing is
            // redone.
            if (emptyView.getParent() != container) {
                if (emptyView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                // Leaves the container holding the empty view alone.
                container.removeAllViews();
                container.addView(emptyView);
            }
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }
}
