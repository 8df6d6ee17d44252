/*
 * A SurfaceView that saves the height from its measure spec on every measure pass. It writes an
 * error-level log line each time draw runs and then hands drawing to the normal SurfaceView path.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

public class ClireSurfaceView extends SurfaceView {
    private float mViewHeight;  // 视图高度

    public ClireSurfaceView(Context context) {
        super(context);
    }


    public ClireSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This takes the size from the height spec, not the final measured height, so under an
        // AT_MOST spec it is the parent's limit.
        mViewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public void draw(Canvas canvas) {

        Log.e("onDraw", "draw: test");
        super.draw(canvas);
    }


}
