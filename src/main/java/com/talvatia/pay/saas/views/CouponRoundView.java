/*
 * The card is drawn in onDraw, under the FrameLayout children, using paints and sizes fixed at
 * construction from XML attributes. The path is rebuilt on every draw from the current size: a
 * rounded rectangle minus two circles centred on the top and bottom edges at the split. Because
 * the circles are centred on the edges, each one cuts a half-circle notch. After construction,
 * only the fill colour can be changed.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.talvatia.pay.saas.R;

/**
 * The ticket-shaped background of a coupon: a rounded card with a half-circle notch cut into the
 * top and bottom edges where the stub begins, and a dashed line between the notches. The notch
 * sits at crv_split_ratio of the width (default a quarter). Children are drawn on top.
 */
public class CouponRoundView extends FrameLayout {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws and reset at the start of each onDraw.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;
    private float notchRadius;
    private float splitRatio;

    public CouponRoundView(Context context) {
        this(context, null);
    }

    public CouponRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw by default, so without this call the card would never be
        // painted.
        setWillNotDraw(false);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CouponRoundView);
        int fillColor = array.getColor(R.styleable.CouponRoundView_crv_fill_color, 0xFFFFFFFF);
        int dashColor = array.getColor(R.styleable.CouponRoundView_crv_dash_color, 0xFFE5E5E5);
        radius = array.getDimension(R.styleable.CouponRoundView_crv_corner_radius, dp(6));
        notchRadius = array.getDimension(R.styleable.CouponRoundView_crv_notch_radius, dp(6));
        // Fraction of the width where the notches and dashed line sit. For example, 0.25 on a 400
        // px wide view puts them at x = 100.
        splitRatio = array.getFloat(R.styleable.CouponRoundView_crv_split_ratio, 0.25f);
        array.recycle();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        dashPaint.setColor(dashColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(dp(1));
        // Dashes are 4 dp long with 3 dp gaps, drawn 1 dp wide.
        dashPaint.setPathEffect(new android.graphics.DashPathEffect(new float[]{dp(4), dp(3)}, 0));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float splitX = w * splitRatio;
        path.reset();
        rect.set(0, 0, w, h);
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        Path notches = new Path();
        // The circles are centred exactly on y = 0 and y = h, so only the half inside the card is
        // removed from it.
        notches.addCircle(splitX, 0, notchRadius, Path.Direction.CW);
        notches.addCircle(splitX, h, notchRadius, Path.Direction.CW);
        path.op(notches, Path.Op.DIFFERENCE);
        canvas.drawPath(path, fillPaint);
        // The dashed line stops 2 dp short of each notch. For example, with h = 100 px, a 12 px
        // notch and 2 dp = 4 px, it runs from y = 16 to y = 84.
        canvas.drawLine(splitX, notchRadius + dp(2), splitX, h - notchRadius - dp(2), dashPaint);
        // Called last, so anything the superclass draws lands on top of the card.
        super.onDraw(canvas);
    }
}
