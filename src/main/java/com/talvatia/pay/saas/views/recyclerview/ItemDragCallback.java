/*
 * getMovementFlags picks the drag directions from the layout manager, and ItemTouchHelper then
 * calls onMove each time the dragged row passes another. onMove reorders the list given to the
 * constructor and then notifies the adapter given with it, so the two have to hold the same data
 * for the rows on screen to match the list.
 */
package com.talvatia.pay.saas.views.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Lets the rows of a list be reordered by long-press and drag. Without a position callback the
 * callback moves the item in the shared list itself and tells the adapter; with one, each step of
 * a drag is handed to the callback, which does the move. Swiping is off.
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter adapter;
    private final List list;
    private PositionCallback positionCallback;

    public ItemDragCallback(RecyclerView.Adapter adapter, List list) {
        this.adapter = adapter;
        this.list = list;
    }

    public void setPositionCallback(PositionCallback positionCallback) {
        this.positionCallback = positionCallback;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int dragFlags;
        // GridLayoutManager is also a LinearLayoutManager, so it has to be tested first to get all
        // four directions.
        if (lm instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Zero swipe directions, matching isItemViewSwipeEnabled.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        if (positionCallback != null) {
            positionCallback.onPositionChange(from, to);
            // On this path the callback does the move and notifies the adapter; the list and
            // adapter held here are not touched.
            return true;
        }
        if (list == null || from >= list.size() || to >= list.size()) {
            return false;
        }
        // Adjacent swaps shift every row in between by one, as notifyItemMoved describes: moving 1
        // to 4 swaps 1-2, 2-3 and 3-4, so the row from 1 ends at 4 and rows 2 to 4 each move up
        // one.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        // True tells ItemTouchHelper the move has been made.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    public interface PositionCallback {
        void onPositionChange(int fromPosition, int toPosition);
    }
}
