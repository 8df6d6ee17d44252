/*
 * Turns a list of FyTabTopInfo into tab cells inside a horizontal LinearLayout and keeps one tab
 * selected at most. A tap goes through onTabTapped, and defaultSelected goes straight to
 * onSelected; onSelected stores selectedInfo, tells every listener (each tab cell included) and
 * posts a scroll that brings the chosen tab into view. On each layout pass, onLayout tells the
 * NeedScrollListener whether the tabs are wider than the visible area, but only when that answer
 * changes. Call inflateInfo before defaultSelected, because the index and the tab to scroll to are
 * looked up in the inflated list and cells.
 */
package com.talvatia.pay.ui.tab.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvatia.pay.ui.tab.common.IFyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling strip of FyTabTop cells. Tapping a tab selects it (or, with a select
 * callback set, asks the callback, which selects through defaultSelected); with supportCancel,
 * tapping the selected tab clears the selection. Listeners hear every change, the tabs included.
 */
public class FyTabTopLayout extends HorizontalScrollView implements IFyTabLayout<FyTabTop, FyTabTopInfo<?>> {

    /**
     * Tapping the selected tab again clears the selection.
     */
    public boolean supportCancel = false;

    /**
     * The one child of the scroll view; it is WRAP_CONTENT wide, so it can grow past the viewport,
     * and its width decides needScroll.
     */
    private final LinearLayout tabContainer;
    /**
     * Holds both outside listeners and the tab cells; inflateInfo removes the old cells from it by
     * identity, so outside listeners survive a rebuild.
     */
    private final List<OnTabSelectedListener<FyTabTopInfo<?>>> tabSelectedChangeListeners = new ArrayList<>();
    private final List<FyTabTopInfo<?>> infoList = new ArrayList<>();
    /**
     * Compared by reference (==) everywhere, never with equals.
     */
    private FyTabTopInfo<?> selectedInfo;
    private NeedScrollListener needScrollListener;
    private SelectCallBack selectCallBack;
    /**
     * Null means nothing has been reported yet, so the next onLayout calls the listener even if
     * the answer matches the last one.
     */
    private Boolean lastNeedScroll;

    public FyTabTopLayout(Context context) {
        this(context, null);
    }

    public FyTabTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FyTabTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Called with the tapped tab instead of selecting it; the callback selects through
     * defaultSelected if it agrees.
     */
    public interface SelectCallBack {
        void onSelect(FyTabTopInfo<?> info);
    }

    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    public void setNeedScrollListener(NeedScrollListener needScrollListener) {
        this.needScrollListener = needScrollListener;
        // Resetting forces the new listener to get the current state on the next layout pass.
        lastNeedScroll = null;
        requestLayout();
    }

    public FyTabTopInfo<?> getSelectedInfo() {
        return selectedInfo;
    }

    @Override
    public FyTabTop findTab(@NonNull FyTabTopInfo<?> data) {
        // Linear scan matching the info by reference; null when the info has no cell.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            if (child instanceof FyTabTop && ((FyTabTop) child).getTabInfo() == data) {
                return (FyTabTop) child;
            }
        }
        return null;
    }

    @Override
    public void addTabSelectedChangeListener(OnTabSelectedListener<FyTabTopInfo<?>> listener) {
        // Null and already-added listeners are ignored.
        if (listener != null && !tabSelectedChangeListeners.contains(listener)) {
            tabSelectedChangeListeners.add(listener);
        }
    }

    @Override
    public void defaultSelected(@Nullable FyTabTopInfo<?> defaultInfo) {
        // Skips selectCallBack and supportCancel; null clears the selection, and an info not in
        // the list is stored with index -1 and no scroll.
        onSelected(defaultInfo);
    }

    /**
     * Rebuilds the tabs from infos; the selection is cleared.
     */
    @Override
    public void inflateInfo(@NonNull List<FyTabTopInfo<?>> infos) {
        if (infos == null) return;
        // Tabs from the previous list stop listening.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // The children are FyTabTop cells, so only their entries go; remove(Object) finds
            // nothing for other views.
            tabSelectedChangeListeners.remove(tabContainer.getChildAt(i));
        }
        tabContainer.removeAllViews();
        infoList.clear();
        infoList.addAll(infos);
        // Cleared without notifying anyone, so listeners may still show the old selection until
        // the next change.
        selectedInfo = null;
        for (final FyTabTopInfo<?> info : infoList) {
            FyTabTop tab = new FyTabTop(getContext());
            tabContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setTabInfo(info);
            tabSelectedChangeListeners.add(tab);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabTapped(info);
                }
            });
        }
        lastNeedScroll = null;
        requestLayout();
    }

    private void onTabTapped(FyTabTopInfo<?> info) {
        // Tapping the current tab never reaches selectCallBack; without supportCancel it does
        // nothing.
        if (info == selectedInfo) {
            if (supportCancel) {
                onSelected(null);
            }
            return;
        }
        // With a callback set, the selection only changes if the callback later calls
        // defaultSelected.
        if (selectCallBack != null) {
            selectCallBack.onSelect(info);
        } else {
            onSelected(info);
        }
    }

    private void onSelected(@Nullable FyTabTopInfo<?> nextInfo) {
        FyTabTopInfo<?> prevInfo = selectedInfo;
        // Selecting the same info again notifies nobody and does not scroll.
        if (prevInfo == nextInfo) return;
        selectedInfo = nextInfo;
        // Position in the inflated list, e.g. infos [A, B, C] and tapping C gives 2; clearing
        // gives -1.
        int index = nextInfo == null ? -1 : infoList.indexOf(nextInfo);
        // Iterating over a copy lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException.
        for (OnTabSelectedListener<FyTabTopInfo<?>> listener : new ArrayList<>(tabSelectedChangeListeners)) {
            listener.onTabSelectedChange(index, prevInfo, nextInfo);
        }
        if (nextInfo != null) {
            final FyTabTop tab = findTab(nextInfo);
            if (tab != null) {
                // Posted so that it runs after pending layout; right after inflateInfo the new
                // cell has no position yet.
                post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToShow(tab);
                    }
                });
            }
        }
    }

    /**
     * Scrolls so that the tab is fully visible.
     */
    private void scrollToShow(View tab) {
        int left = tab.getLeft();
        int right = tab.getRight();
        int scrollX = getScrollX();
        int width = getWidth();
        // Example: scrollX 100, width 300; a tab at 60..140 scrolls to 60, a tab at 350..480
        // scrolls to 480 - 300 = 180, and a tab at 150..380 stays put.
        if (left < scrollX) {
            smoothScrollTo(left, 0);
        } else if (right > scrollX + width) {
            smoothScrollTo(right - width, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (needScrollListener != null) {
            // Compares against the width inside the padding, the area the tabs actually have.
            boolean needScroll = tabContainer.getWidth() > getWidth() - getPaddingLeft() - getPaddingRight();
            // The null check must come first; comparing a null Boolean with != would unbox it and
            // throw.
            if (lastNeedScroll == null || lastNeedScroll != needScroll) {
                lastNeedScroll = needScroll;
                needScrollListener.isNeedScroll(needScroll);
            }
        }
    }
}
