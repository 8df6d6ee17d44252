// Stand-in for the ucrop fork (not served): draws the crop frame (the largest centred rectangle
// of the target aspect ratio) over the image.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws only a white 2 dp frame centred in the padded area, unlike ucrop's OverlayView, which also
 * draws a dimmed layer and grid and lets the frame be resized by touch.
 */
public class OverlayView extends View {
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTargetAspectRatio;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(0xFFFFFFFF);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float fw = w;
        float fh = h;
        if (mTargetAspectRatio > 0) {
            if (w > h * mTargetAspectRatio) {
                fw = h * mTargetAspectRatio;
            } else {
                fh = w / mTargetAspectRatio;
            }
        }
        float left = getPaddingLeft() + (w - fw) / 2;
        float top = getPaddingTop() + (h - fh) / 2;
        canvas.drawRect(left, top, left + fw, top + fh, mFramePaint);
    }
}
