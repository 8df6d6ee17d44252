/*
 * Keeps the image's whole transform in one Matrix. fitImage sets it to fit and centre the
 * drawable, pinch gestures add scaling about the fingers, and single-finger moves add translations
 * while zoomed in. The scale field tracks zoom relative to the fitted size, so 1 means fitted, and
 * lifting the last finger at that level refits the image and undoes any drift.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user can pinch to zoom (1x to 4x) and drag while zoomed, as for previewing a
 * photo. A new picture starts fitted to the view.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Both limits are multiples of the fitted size, not of the drawable's own pixels.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float fitScale = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The new zoom is clamped first and the factor is recomputed from it. At 3.5x a
                // factor of 1.5 would give 5.25, so it is cut to 4 and the matrix scales by 4/3.5,
                // about 1.14.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                factor = newScale / scale;
                scale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    /**
     * Scales the picture to fit the view and centres it; zoom starts over.
     */
    public void resetZoom() {
        fitImage();
    }

    private void fitImage() {
        Drawable d = getDrawable();
        // Before layout, or without a drawable that has a size, nothing is fitted; onSizeChanged
        // calls again once the view has a size.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float sx = (float) getWidth() / d.getIntrinsicWidth();
        float sy = (float) getHeight() / d.getIntrinsicHeight();
        // The smaller ratio keeps the whole picture visible. A 2000x2000 image in a 1000x500 view
        // gets 0.25, is drawn 500x500 and is shifted 250px right to centre it.
        fitScale = Math.min(sx, sy);
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fitScale) / 2f,
                (getHeight() - d.getIntrinsicHeight() * fitScale) / 2f);
        scale = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is ignored during a pinch and at fitted size, but last is still updated
                // so the next drag starts without a jump.
                if (!scaleDetector.isInProgress() && scale > MIN_SCALE) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (scale <= MIN_SCALE) {
                    fitImage();
                }
                // Every release counts as a click, including the end of a drag or pinch.
                performClick();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of several fingers lifts, the drag anchor moves to a remaining finger
                // so the next move doesn't jump by the distance between them.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(keep), event.getY(keep));
                break;
            default:
                break;
        }
        // Consuming every event keeps the whole gesture stream coming to this view and its scale
        // detector.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
