/*
 * Static helpers that give a RecyclerView a vertical, horizontal or grid layout manager, plus
 * MoveToPosition, which scrolls until an item sits at the top of a vertical list. MoveToPosition
 * picks its move by where the item stands next to the visible range.
 */
package com.talvatia.pay.ui.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets the layout manager of a RecyclerView. A null view is ignored.
 */
public class RecyclerViewUitl {

    public static void setVertcal(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                RecyclerView.VERTICAL, false));
    }

    public static void setHorizontal(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                RecyclerView.HORIZONTAL, false));
    }

    public static void setGrid(RecyclerView recyclerView, int spanCount) {
        if (recyclerView == null) return;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }

    /**
     * Scrolls so that the item at position becomes the first visible one where the list allows.
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView,
            int position) {
        if (recyclerView == null || position < 0) return;
        if (manager == null) {
            recyclerView.scrollToPosition(position);
            return;
        }
        // Both are -1 when nothing is shown; any position then takes the last branch.
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // At or above the top: scrollToPosition only brings it into view, usually at the top.
        if (position <= first) {
            recyclerView.scrollToPosition(position);
        } else if (position <= last) {
            // Visible: the gap from the first visible item gives the child, and scrolling by its
            // top moves it up to the top edge.
            int index = position - first;
            if (index >= 0 && index < recyclerView.getChildCount()) {
                recyclerView.scrollBy(0, recyclerView.getChildAt(index).getTop());
            }
        } else {
            // Below the screen: offset 0 places it at the top.
            manager.scrollToPositionWithOffset(position, 0);
        }
    }
}
