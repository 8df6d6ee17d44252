package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of page dots under a paged list: one dot per page, the current page's dot filled in the
 * accent colour, the others grey. No dots are shown for a single page.
 */
public class ScrollPointsLayout extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF2791FF;
    private static final int NORMAL_COLOR = 0xFFD8D8D8;

    private int pointCount = 0;
    private int selectedIndex = 0;
    private final int dotSize;
    private final int dotSpacing;

    public ScrollPointsLayout(Context context) {
        this(context, null);
    }

    public ScrollPointsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPointsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dotSize = dp(6);
        dotSpacing = dp(4);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getPointCount() {
        return pointCount;
    }

    /**
     * Rebuilds the dots; the first page becomes the selected one.
     */
    public void setPointCount(int count) {
        pointCount = Math.max(0, count);
        selectedIndex = 0;
        removeAllViews();
        if (pointCount <= 1) {
            return;
        }
        for (int i = 0; i < pointCount; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(dotSize, dotSize);
            lp.leftMargin = dotSpacing;
            lp.rightMargin = dotSpacing;
            addView(dot, lp);
        }
        updateDots();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Marks the dot of page index; out-of-range pages are ignored.
     */
    public void setSelected(int index) {
        if (index < 0 || index >= pointCount) {
            return;
        }
        selectedIndex = index;
        updateDots();
    }

    private void updateDots() {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selectedIndex ? SELECTED_COLOR : NORMAL_COLOR);
            getChildAt(i).setBackground(drawable);
        }
    }
}
