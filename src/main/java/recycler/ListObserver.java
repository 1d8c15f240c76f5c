package recycler;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Receives list changes for one adapter. Each change refreshes the whole list, not single rows.
 */
public abstract  class ListObserver<T> {
    private BaseRecyclerAdapter<T> adapter;

    public ListObserver(BaseRecyclerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public abstract void onAppend(List<T> newItems);

    public abstract void onReplace(List<T> newItems);

    public void notifyAdapter() {
        // adapter must be set, here or through setAdapter, before any change arrives.
        adapter.notifyDataSetChanged();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseRecyclerAdapter<T> adapter) {
        this.adapter = adapter;
    }
}
