package com.talvatia.pay.ui.relecyclerViewGrallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a horizontal RecyclerView (cards sized by CardAdapterHelper) into a gallery: scrolling
 * snaps one card into the middle, and the cards shrink as they move away from it.
 */
public class CardScaleHelper {
    /** Scale of a card one whole card away from the middle. */
    private static final float SIDE_SCALE = 0.9f;

    private RecyclerView mRecyclerView;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int mCurrentItemPos;

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        if (recyclerView == null) return;
        mRecyclerView = recyclerView;
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scaleCards();
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollToCurrent();
                scaleCards();
            }
        });
    }

    /**
     * The card in the middle.
     */
    public int getCurrentItemPos() {
        return mCurrentItemPos;
    }

    /**
     * Moves the given card to the middle (once the list is laid out, if it is not yet).
     */
    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = Math.max(0, currentItemPos);
        if (mRecyclerView != null) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    scrollToCurrent();
                }
            });
        }
    }

    private void scrollToCurrent() {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) return;
        int count = mRecyclerView.getAdapter().getItemCount();
        if (count == 0) return;
        mRecyclerView.scrollToPosition(Math.min(mCurrentItemPos, count - 1));
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Let the snap helper centre the card.
                RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
                View snap = lm == null ? null : snapHelper.findSnapView(lm);
                if (snap != null) {
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(lm, snap);
                    if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                        mRecyclerView.scrollBy(distance[0], distance[1]);
                    }
                }
                scaleCards();
            }
        });
    }

    private void updateCurrentItem() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (lm == null) return;
        View snap = snapHelper.findSnapView(lm);
        if (snap != null) {
            mCurrentItemPos = lm.getPosition(snap);
        }
    }

    /**
     * Scales each visible card by its distance from the middle.
     */
    private void scaleCards() {
        if (mRecyclerView == null) return;
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            if (child.getWidth() == 0) continue;
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float fraction = Math.min(1f, Math.abs(childCenter - center) / child.getWidth());
            float scale = 1f - (1f - SIDE_SCALE) * fraction;
            child.setScaleY(scale);
        }
    }
}
