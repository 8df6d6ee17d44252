/*
 * Sizes a centred square window whenever the view is measured and paints the overlay around it.
 * onSizeChanged stores the window in frame, and onDraw reads frame to draw the mask, the corner
 * marks and the line. Until the first size pass the frame is empty, so nothing is drawn.
 */
package com.talvatia.pay.ability.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scan window drawn over the camera preview: the area outside a centred square is dimmed, the
 * square gets corner marks and a line across its middle.
 */
public class ScanFrameView extends View {

    /**
     * ARGB colour with an alpha of 0x99 (153 of 255), so the mask is black at about 60% opacity
     * and the preview still shows through.
     */
    private static final int MASK_COLOR = 0x99000000;
    private static final int FRAME_COLOR = 0xFF1E88E5;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Pixels per dp from the display metrics; the corner length, corner thickness and line width
     * are scaled by it.
     */
    private float density;

    public ScanFrameView(Context context) {
        super(context);
        init();
    }

    public ScanFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScanFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(MASK_COLOR);
        maskPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setColor(FRAME_COLOR);
        cornerPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(FRAME_COLOR);
        linePaint.setStrokeWidth(2 * density);
    }

    /**
     * The scan window in view coordinates: a square of 70% of the shorter side, centred.
     */
    public Rect getFrameRect() {
        // Hands out a copy, so a caller that changes the returned Rect cannot move the window
        // onDraw uses.
        return new Rect(frame);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w=1080, h=1920 gives side=(int)(1080*0.7)=756, left=162, top=582, so frame is
        // (162, 582, 918, 1338).
        int side = (int) (Math.min(w, h) * 0.7f);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        frame.set(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // frame is still empty before onSizeChanged has run, or when the view has a zero side.
        if (frame.isEmpty()) {
            return;
        }
        // dimmed area around the window
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // The top and bottom bands span the full width, while the two side bands only cover the
        // height between frame.top and frame.bottom, so no area is dimmed twice.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        // corner marks
        float length = 20 * density;
        float thick = 4 * density;
        // The dx and dy signs point each mark inwards from its corner, for example (-1, 1) at the
        // top right.
        drawCorner(canvas, frame.left, frame.top, length, thick, 1, 1);
        drawCorner(canvas, frame.right, frame.top, length, thick, -1, 1);
        drawCorner(canvas, frame.left, frame.bottom, length, thick, 1, -1);
        drawCorner(canvas, frame.right, frame.bottom, length, thick, -1, -1);

        // aiming line
        float y = frame.exactCenterY();
        // The line is inset by thick at both ends so it stops inside the vertical bars of the
        // corner marks.
        canvas.drawLine(frame.left + thick, y, frame.right - thick, y, linePaint);
    }

    private void drawCorner(Canvas canvas, float x, float y, float length, float thick, int dx, int dy) {
        // Draws a horizontal bar (length by thick) and a vertical bar (thick by length) from the
        // corner. min/max reorder the edges when dx or dy is negative; at x=918 with length=60,
        // x2=858 and the bar runs from 858 to 918.
        float x2 = x + dx * length;
        float y2 = y + dy * thick;
        canvas.drawRect(Math.min(x, x2), Math.min(y, y2), Math.max(x, x2), Math.max(y, y2), cornerPaint);
        x2 = x + dx * thick;
        y2 = y + dy * length;
        canvas.drawRect(Math.min(x, x2), Math.min(y, y2), Math.max(x, x2), Math.max(y, y2), cornerPaint);
    }
}
