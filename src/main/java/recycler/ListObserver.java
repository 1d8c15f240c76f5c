/*
 * Carries list updates from screens to a BaseRecyclerAdapter: subclasses implement append and
 * replace, and each alias method forwards to one of those two. notifyAdapter asks the held adapter
 * to redraw every row.
 */
package recycler;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract  class ListObserver<T> {
    /**
     * Set at construction and replaceable through setAdapter; notifyAdapter uses whichever adapter
     * is current and throws if it is null.
     */
    private BaseRecyclerAdapter<T> adapter;

    public ListObserver(BaseRecyclerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public abstract void onAppend(List<T> newItems);

    public abstract void onReplace(List<T> newItems);

    // The names the screens call: each replaces the whole list, or appends to it.
    public void replaceAll(List<T> newItems) { onReplace(newItems); }
    public void replaceItems(List<T> newItems) { onReplace(newItems); }
    public void replaceData(List<T> newItems) { onReplace(newItems); }
    public void replace(List<T> newItems) { onReplace(newItems); }
    public void setItems(List<T> newItems) { onReplace(newItems); }
    public void setData(List<T> newItems) { onReplace(newItems); }
    public void updateItems(List<T> newItems) { onReplace(newItems); }
    public void addAll(List<T> newItems) { onAppend(newItems); }
    public void addItems(List<T> newItems) { onAppend(newItems); }
    public void addData(List<T> newItems) { onAppend(newItems); }
    public void appendData(List<T> newItems) { onAppend(newItems); }
    public void append(List<T> newItems) { onAppend(newItems); }

    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseRecyclerAdapter<T> adapter) {
        this.adapter = adapter;
    }
}
