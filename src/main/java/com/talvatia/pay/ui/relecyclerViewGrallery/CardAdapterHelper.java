package com.talvatia.pay.ui.relecyclerViewGrallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sizes the cards of a horizontal card gallery: each card is the list's width less room for a
 * peek of its neighbours, and the first and last cards get an outer margin so that they too can
 * sit in the middle.
 */
public class CardAdapterHelper {
    /** Gap between two cards, in dp. */
    public static int sPagePadding = 12;
    /** Width of a neighbour card that shows beside the current one, in dp. */
    public static int sShowLeftCardWidth = 20;

    /**
     * Call from the adapter's onCreateViewHolder with the new item view.
     */
    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = layoutParams(itemView);
        int parentWidth = parent.getWidth() > 0 ? parent.getWidth()
                : parent.getResources().getDisplayMetrics().widthPixels;
        lp.width = parentWidth - dp(itemView, 2 * (sPagePadding + sShowLeftCardWidth));
        itemView.setLayoutParams(lp);
    }

    /**
     * Call from the adapter's onBindViewHolder: half a gap on each side, and a wider outer margin
     * on the first and last card.
     */
    public void onBindViewHolder(View itemView, int position, int itemCount) {
        RecyclerView.LayoutParams lp = layoutParams(itemView);
        int half = dp(itemView, sPagePadding) / 2;
        int outer = dp(itemView, sPagePadding + sShowLeftCardWidth);
        lp.leftMargin = position == 0 ? outer : half;
        lp.rightMargin = position == itemCount - 1 ? outer : half;
        itemView.setLayoutParams(lp);
    }

    private static RecyclerView.LayoutParams layoutParams(View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof RecyclerView.LayoutParams) {
            return (RecyclerView.LayoutParams) lp;
        }
        if (lp != null) {
            return new RecyclerView.LayoutParams(lp);
        }
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    static int dp(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
