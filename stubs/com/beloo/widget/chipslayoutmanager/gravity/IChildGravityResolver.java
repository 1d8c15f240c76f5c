// Stand-in for ChipsLayoutManager 0.3.7 (com.beloo.widget:ChipsLayoutManager, not served by any registry).
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    /** The gravity of the item at this position inside its row. */
    int getItemGravity(int position);
}
