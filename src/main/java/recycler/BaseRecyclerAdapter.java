/*
 * Base RecyclerView adapter whose subclasses supply one row layout id and a bind method. The
 * layout id doubles as the view type, so onCreateViewHolder inflates it directly through
 * ItemViewHolder.create. Each new holder gets click and long-click handlers that read the row's
 * layout position, filter and remap it through a SelectionPolicy, and then call the registered
 * listeners. Items live in one lazily created list that setItems fills in place and that a
 * ListObserver can append to or replace.
 */
package recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的RecyclerView适配器：
 * 子类在onBindItem方法中绑定数据项
 * getItemType() 返回item的布局id，同时作为viewType使用
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /**
     * Built lazily by getDataObserver, bound to this adapter.
     */
    private ListObserver<T> dataObserver;

    /**
     * Null until getItems creates an empty list; setItems later copies into this same list object.
     */
    private List<T> items;

    private SelectionPolicy selectionPolicy;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    public BaseRecyclerAdapter() {
        this(null);
    }

    abstract public void onBindItem(ItemViewHolder holder, T data, int position);

    abstract public int getItemType();

    /**
     * viewType is a layout resource id, the value getItemViewType returns.
     */
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = ItemViewHolder.create(parent, viewType);
        setupItemListeners(holder);
        return holder;
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        // Reads the item at this adapter position, so position must be below the list size.
        onBindItem(holder, getItems().get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutIdForPosition(position);
    }

    /**
     * The layout of the row at position: getItemType, unless a subclass shows rows of several
     * layouts.
     */
    public int getLayoutIdForPosition(int position) {
        return getItemType();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        return createItemHolder(parent, itemType);
    }

    /**
     * 初始化item监听
     */
    public void setupItemListeners(final ItemViewHolder holder) {
        // A click handler is set only when the row root is a ViewGroup without its own click
        // listener, so a row that is a single view, or that already has a listener, gets no item
        // clicks; a long-click handler is set on every row.
        if (holder.itemView instanceof ViewGroup && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Layout position is read at click time rather than bind time, so a recycled
                    // holder reports the row it shows now.
                    int position = holder.getLayoutPosition();
                    if (getSelectionPolicy().isSelectable(position)) {
                        // Example: a policy that treats row 0 as a header could mark row 0
                        // unselectable and map row 3 to 2; the default maps 3 to 3.
                        position = getSelectionPolicy().mapPosition(position);
                        if (itemClickListener != null)
                            itemClickListener.onItemClick(holder, position);
                    }
                }
            });
        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition();

                if (getSelectionPolicy().isSelectable(position)) {
                    position = getSelectionPolicy().mapPosition(position);
                    if (itemLongClickListener != null)
                        return itemLongClickListener.onItemLongClick(holder, position);
                }
                // Returning false lets the long press go on to default handling when the row is
                // filtered out or no listener is set.
                return false;
            }
        });
    }

    public interface OnPositionListener {
        void onPosition(int position);
    }

    /**
     * 点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(ItemViewHolder holder, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(ItemViewHolder holder, int position);
    }

    public SelectionPolicy getSelectionPolicy() {
        // The default accepts every position and maps it to itself; after
        // setSelectionPolicy(null), the next call builds it again.
        if (selectionPolicy == null) {
            selectionPolicy = new SelectionPolicy() {
                @Override
                public boolean isSelectable(int position) {
                    return true;
                }

                @Override
                public int mapPosition(int position) {
                    return position;
                }
            };
        }
        return selectionPolicy;
    }

    public void setSelectionPolicy(SelectionPolicy selectionPolicy) {
        this.selectionPolicy = selectionPolicy;
    }

    public interface SelectionPolicy {
        boolean isSelectable(int position);

        int mapPosition(int position);
    }

    public List<T> getItems() {
        if (null == items) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * A null argument is ignored and leaves the current items; otherwise the items are copied into
     * the existing list and every row refreshes.
     */
    public void setItems(List<T> items) {
        if (null != items) {
            getItems().clear();
            getItems().addAll(items);
            notifyDataSetChanged();
        }
    }

    public ListObserver<T> getDataObserver() {
        if (null == dataObserver) {
            // Bound to this adapter, so its notifyAdapter refreshes these rows.
            dataObserver = new ListDataCallback(BaseRecyclerAdapter.this);
        }
        return dataObserver;
    }

    public void setDataObserver(ListObserver<T> dataObserver) {
        this.dataObserver = dataObserver;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    private class ListDataCallback extends ListObserver<T> {
        public ListDataCallback(BaseRecyclerAdapter<T> adapter) {
            super(adapter);
        }

        @Override
        public void onAppend(List<T> items) {
            // Null is ignored; appended rows appear through a full data-set refresh, not an insert
            // notification.
            if (null != items) {
                getItems().addAll(items);
                notifyAdapter();
            }
        }

        @Override
        public void onReplace(List<T> items) {
            List<T> itemTempList = items;
            // Null becomes an empty list, clearing all rows, whereas setItems on its own ignores
            // null.
            if (null == items) {
                itemTempList = new ArrayList<>();
            }
            BaseRecyclerAdapter.this.setItems(itemTempList);
            notifyAdapter();
        }
    }
}
