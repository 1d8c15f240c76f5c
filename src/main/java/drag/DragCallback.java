/*
 * Reorders an adapter's item list in place while a row is dragged. getMovementFlags allows
 * dragging up and down, plus left and right in grids, and allows no swipe; onMove shifts the item
 * and tells the adapter about the move.
 */
package drag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

import recycler.BaseRecyclerAdapter;

/**
 * 拖动排序：拖动一行时交换adapter中的数据，不支持滑动删除
 * Dragging starts from ItemTouchHelper.startDrag (see LongPressDragListener), not from a long press
 * of ItemTouchHelper itself.
 */
public class DragCallback extends ItemTouchHelper.Callback {
    private final BaseRecyclerAdapter<?> adapter;

    public DragCallback(BaseRecyclerAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // Passing 0 as the swipe flags means onSwiped is never reached.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<?> items = adapter.getItems();
        // A holder that is being removed reports position -1 (RecyclerView.NO_POSITION), so the
        // move is refused.
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return false;
        }
        // Moves the row one step at a time so every row in between shifts by one.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
