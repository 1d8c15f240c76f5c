// Stand-in for StickyDecoration 1.4.x by Gavin-ZYX (com.gavin.com.library, not served by any registry).
package com.gavin.com.library.listener;

public interface OnGroupClickListener {
    /** position: the first item of the tapped group's header; id: the id of the tapped view in it (0 for the header itself). */
    void onClick(int position, int id);
}
