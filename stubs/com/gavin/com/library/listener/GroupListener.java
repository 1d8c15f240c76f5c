// Stand-in for StickyDecoration 1.4.x by Gavin-ZYX (com.gavin.com.library, not served by any registry).
package com.gavin.com.library.listener;

public interface GroupListener {
    /** The name of the group the item at this position belongs to; items in a row with the same name form one group. */
    String getGroupName(int position);
}
