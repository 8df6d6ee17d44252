/*
 * Space for the grid lines is reserved per cell in getItemOffsets and painted in onDraw into that
 * space beside each visible child. Column and row are worked out from the adapter position and
 * span count alone, which assumes each item fills one span and rows fill left to right.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Draws the given drawable as the lines between the cells of a grid: one line to the right of
 * each cell and one below it, the drawable's intrinsic width and height giving their thickness.
 * With drawEdge the outer frame is drawn too; otherwise the last column gets no right line and
 * the last row no bottom line.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean drawEdge;

    public GridItemDecoration(Context context, Drawable divider) {
        this(context, divider, false);
    }

    public GridItemDecoration(Context context, Drawable divider, boolean drawEdge) {
        // A ColorDrawable has no intrinsic size, so with the default drawable the lines fall back
        // to one pixel through lineWidth and lineHeight.
        this.divider = divider != null ? divider : new ColorDrawable(0xFFE5E5E5);
        this.drawEdge = drawEdge;
    }

    private int lineWidth() {
        int w = divider.getIntrinsicWidth();
        return w > 0 ? w : 1;
    }

    private int lineHeight() {
        int h = divider.getIntrinsicHeight();
        return h > 0 ? h : 1;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        // Any other layout manager is treated as a single column.
        return 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With 3 spans, position 5 gives 6 % 3 == 0, the end of its row.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int count) {
        // Rows are rounded up: 7 items in 3 spans make 3 rows, so positions 6 and up are in the
        // last row.
        int rows = (count + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view that is being removed or has no adapter position yet gets no space.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = spanCount(parent);
        int count = state.getItemCount();
        int right = drawEdge || !isLastColumn(position, spanCount) ? lineWidth() : 0;
        int bottom = drawEdge || !isLastRow(position, spanCount, count) ? lineHeight() : 0;
        // The outer left and top edges get space only with drawEdge, and then only for the first
        // column and the first row.
        int left = drawEdge && position % spanCount == 0 ? lineWidth() : 0;
        int top = drawEdge && position < spanCount ? lineHeight() : 0;
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Margins are added so the lines sit outside each cell's margins, in the space
            // getItemOffsets reserved.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bottom line, across the cell and the right line's corner.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + lineWidth();
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + lineHeight());
            divider.draw(c);
            // Right line.
            int lineTop = child.getTop() - params.topMargin;
            int lineBottom = child.getBottom() + params.bottomMargin;
            int lineLeft = child.getRight() + params.rightMargin;
            divider.setBounds(lineLeft, lineTop, lineLeft + lineWidth(), lineBottom);
            divider.draw(c);
        }
    }
}
