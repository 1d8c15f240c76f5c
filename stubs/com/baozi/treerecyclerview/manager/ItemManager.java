// Stand-in for TreeRecyclerView's item manager (com.github.Jlanglang:TreeRecyclerView, not served).
package com.baozi.treerecyclerview.manager;

import java.util.List;

public interface ItemManager<T> {
    void replaceAllItem(List<T> items);
}
