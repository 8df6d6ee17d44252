/*
 * Draws an image clipped to a rounded rectangle covering the whole view. The radius, in pixels,
 * comes from the layout attribute or setCornerRadius. Each onDraw rebuilds the clip path from the
 * current size and then runs the normal image drawing inside it.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvatia.pay.saas.R;

/**
 * An ImageView whose picture is clipped to rounded corners (rciv_corner_radius, default 6dp).
 */
public class RoundedCornerImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public RoundedCornerImageView(Context context) {
        this(context, null);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView);
        // The 6dp default becomes pixels through the display density, e.g. 12px at density 2, so
        // an XML value and the default share one unit.
        cornerRadius = array.getDimension(R.styleable.RoundedCornerImageView_rciv_corner_radius,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        // The styled attributes must be recycled once read.
        array.recycle();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // Redraws so the new radius shows without waiting for another layout.
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius skips clipping and draws as a plain image view.
        if (cornerRadius > 0) {
            clipPath.reset();
            // The rectangle is rebuilt on every draw from the current width and height, so a
            // resize needs no extra step; the clip covers the padding area too.
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            // save and restore bracket the clip so it affects only this image and not what the
            // canvas draws afterwards.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
