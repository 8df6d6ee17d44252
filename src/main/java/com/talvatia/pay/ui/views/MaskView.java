package com.talvatia.pay.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dimming layer with a clear window: everything is covered by translucent black except the
 * rectangle set with setRect (in screen coordinates), which shows through.
 */
public class MaskView extends View {
    private static final int MASK_COLOR = Color.argb(0x99, 0, 0, 0);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF hole = new RectF();
    private final int[] location = new int[2];
    private Rect screenRect;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(MASK_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The window left clear, in screen coordinates (for example from getGlobalVisibleRect or
     * getLocationOnScreen of the view to highlight); null covers everything.
     */
    public void setRect(Rect rect) {
        screenRect = rect == null ? null : new Rect(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (screenRect != null) {
            getLocationOnScreen(location);
            hole.set(screenRect.left - location[0], screenRect.top - location[1],
                    screenRect.right - location[0], screenRect.bottom - location[1]);
            path.addRect(hole, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
