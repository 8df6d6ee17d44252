/*
 * Measures a ListView no taller than a maxHeight attribute. When the attribute is absent the limit
 * stays at 100 pixels, and the limit is applied only when it does not exceed the height the parent
 * offers.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.talvatia.pay.saas.R;

/**
 * 可设置最大高度的listview
 */
public class ConstraintHeightListView extends ListView {

    private float mMaxHeight = 100f;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView, 0, defStyleAttr);

        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.ConstraintHeightListView_maxHeight) {
                // getDimension returns the value in pixels, already converted from dp or sp.
                mMaxHeight = typedArray.getDimension(attr, -1);
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // For example, with a limit of 300px a parent offering 800 gets an AT_MOST spec of 300,
        // while a parent offering 200 keeps its own spec. A spec of size 0, which is typical of
        // UNSPECIFIED, is not capped either.
        if (mMaxHeight <= height && mMaxHeight > -1) {

            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Float.valueOf(mMaxHeight).intValue(), View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
