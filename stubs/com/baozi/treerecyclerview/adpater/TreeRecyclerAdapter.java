// Stand-in for TreeRecyclerView's adapter (com.github.Jlanglang:TreeRecyclerView, not served): it
// shows the top items and, by its type, the children of their groups, each row in its own layout.
package com.baozi.treerecyclerview.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.baozi.treerecyclerview.manager.ItemManager;

import java.util.ArrayList;
import java.util.List;

public class TreeRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {
    private TreeRecyclerType type = TreeRecyclerType.SHOW_EXPAND;
    private final List<TreeItem> topItems = new ArrayList<>();
    private final List<TreeItem> shown = new ArrayList<>();

    private final ItemManager<TreeItem> itemManager = new ItemManager<TreeItem>() {
        @Override
        public void replaceAllItem(List<TreeItem> items) {
            topItems.clear();
            topItems.addAll(items);
            refresh();
        }
    };

    public void setType(TreeRecyclerType type) {
        this.type = type;
        refresh();
    }

    public ItemManager<TreeItem> getItemManager() {
        return itemManager;
    }

    private void refresh() {
        shown.clear();
        for (TreeItem item : topItems) {
            addShown(item);
        }
        notifyDataSetChanged();
    }

    private void addShown(TreeItem item) {
        shown.add(item);
        if (item instanceof TreeItemGroup) {
            TreeItemGroup group = (TreeItemGroup) item;
            if (type == TreeRecyclerType.SHOW_ALL || group.isExpand()) {
                for (Object child : group.getChild()) {
                    addShown((TreeItem) child);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getLayoutId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                TreeItem item = shown.get(position);
                if (item instanceof TreeItemGroup && type != TreeRecyclerType.SHOW_ALL) {
                    ((TreeItemGroup) item).setExpand(!((TreeItemGroup) item).isExpand());
                    refresh();
                }
                item.onClick(holder);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        shown.get(position).onBindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
