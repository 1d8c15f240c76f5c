// Stand-in for TreeRecyclerView's display modes (com.github.Jlanglang:TreeRecyclerView, not served).
package com.baozi.treerecyclerview.adpater;

public enum TreeRecyclerType {
    /** Every group shown with all its children. */
    SHOW_ALL,
    /** Children shown only under expanded groups; a click on a group toggles it. */
    SHOW_EXPAND
}
