// Stand-in for TreeRecyclerView's LoadingWrapper (com.github.Jlanglang:TreeRecyclerView, not
// served): shows the wrapped adapter's rows, or the empty view while it has none.
package com.baozi.treerecyclerview.adpater.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.manager.ItemManager;

public class LoadingWrapper<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int EMPTY_TYPE = -1;
    private final TreeRecyclerAdapter adapter;
    private View emptyView;

    public LoadingWrapper(TreeRecyclerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public ItemManager<T> getItemManager() {
        return (ItemManager<T>) adapter.getItemManager();
    }

    private boolean showsEmpty() {
        return adapter.getItemCount() == 0 && emptyView != null;
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? EMPTY_TYPE : adapter.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_TYPE) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHolder(emptyView);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (!showsEmpty()) {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : adapter.getItemCount();
    }
}
