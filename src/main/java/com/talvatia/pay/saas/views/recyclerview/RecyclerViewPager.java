/*
 * A PagerSnapHelper attached in the constructor does the snapping. When a scroll comes to rest,
 * and after each scrollToPosition, notifyPageIfChanged asks it for the snapped view and compares
 * that view's adapter position with currentPosition. Listeners hear only a real change, with the
 * old and new position, and currentPosition is updated before they are called.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that settles on whole pages (each row of the adapter being one page) and reports
 * when the page shown changes. The layout manager is set by the caller, as for any RecyclerView.
 * With single-page fling a fling moves at most one page.
 */
public class RecyclerViewPager extends RecyclerView {

    private final List<OnPageChangedListener> pageChangedListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private boolean singlePageFling;
    /**
     * Starts at 0 without being reported, so listeners first hear from the pager when a page other
     * than 0 is snapped.
     */
    private int currentPosition = 0;

    public RecyclerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyPageIfChanged();
                }
            }
        });
    }

    public void setSinglePageFling(boolean singlePageFling) {
        this.singlePageFling = singlePageFling;
    }

    public boolean isSinglePageFling() {
        return singlePageFling;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (singlePageFling) {
            // The pager snap helper already stops on the next page; the speed only has to be
            // kept from carrying the list further.
            int max = getMinFlingVelocity() * 4;
            velocityX = Math.max(-max, Math.min(max, velocityX));
            velocityY = Math.max(-max, Math.min(max, velocityY));
        }
        return super.fling(velocityX, velocityY);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // A jump need not pass through the idle scroll state the listener waits for, so the
        // snapped view is looked up in a posted call after this one returns.
        post(this::notifyPageIfChanged);
    }

    private void notifyPageIfChanged() {
        LayoutManager lm = getLayoutManager();
        if (lm == null) {
            return;
        }
        // No snap view, as with an empty adapter, means no report.
        android.view.View snapView = snapHelper.findSnapView(lm);
        if (snapView == null) {
            return;
        }
        int position = lm.getPosition(snapView);
        if (position != NO_POSITION && position != currentPosition) {
            int old = currentPosition;
            currentPosition = position;
            // Iterates over a copy, so a listener may add or remove listeners while it is being
            // called.
            for (OnPageChangedListener listener : new ArrayList<>(pageChangedListeners)) {
                listener.OnPageChanged(old, position);
            }
        }
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        // Null and a listener already added are ignored, so each listener is called once per
        // change.
        if (listener != null && !pageChangedListeners.contains(listener)) {
            pageChangedListeners.add(listener);
        }
    }

    public void removeOnPageChangedListener(OnPageChangedListener listener) {
        pageChangedListeners.remove(listener);
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
