/*
 * Measures normally, or, when isSrcoll is true, sizes the list to the full height of its rows so
 * that it can sit inside a scrolling parent. isSrcoll is a package-private field that defaults to
 * false.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class StockListView extends ListView {
    
    boolean isSrcoll = false;
    
    public StockListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    
    }
    
    public StockListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public StockListView(Context context) {
        this(context, null);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        // Shifting Integer.MAX_VALUE right by 2 keeps the size within the 30 bits that MeasureSpec
        // reserves for size, because the top two bits hold the mode.
        if (isSrcoll) {
            // Expand to full content height
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        
    }
}
