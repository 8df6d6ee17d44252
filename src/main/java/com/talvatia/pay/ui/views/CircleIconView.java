/*
 * Draws a filled circle with a stroked border centred in the view, and optionally a drawable
 * centred inside it. The constructor reads the colours, stroke width, fill alpha, icon and icon
 * size from XML attributes. The setters change the icon, fill alpha or stroke colour and call
 * invalidate() so that onDraw repaints with the new values. One Paint is reused for the fill pass
 * and then the border pass, so its style, colour and alpha are reset before each draw.
 */
package com.talvatia.pay.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.ui.R;
import com.talvatia.pay.ui.utils.DisplayUtil;

public class CircleIconView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int strokeColor = Color.WHITE;
    /**
     * The constructor always overwrites this; when the attribute is absent the value becomes
     * 0.5dp, not 1.5dp.
     */
    private float strokeWidth = DisplayUtil.dp2px(1.5f);

    private int fillColor = Color.WHITE;
    private float fillAlpha = 0.6f;

    private Drawable icon;
    private int iconSize;

    public CircleIconView(Context context) {
        this(context, null);
    }

    public CircleIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIconView);

        strokeColor = a.getColor(R.styleable.CircleIconView_circle_stroke_color, Color.WHITE);
        strokeWidth = a.getDimension(R.styleable.CircleIconView_circle_stroke_width, DisplayUtil.dp2px(0.5f));

        fillColor = a.getColor(R.styleable.CircleIconView_circle_fill_color, Color.WHITE);
        fillAlpha = a.getFloat(R.styleable.CircleIconView_circle_fill_alpha, 0.6f);

        icon = a.getDrawable(R.styleable.CircleIconView_circle_icon);
        iconSize = a.getDimensionPixelSize(R.styleable.CircleIconView_circle_icon_size, 0);

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is subtracted so the border, which is centred on the radius, stays
        // inside the view; a 100x60 view with a 3px stroke gives cx=50, cy=30, r=30-1.5=28.5.
        float r = Math.min(cx, cy) - strokeWidth / 2f;

        // 填充
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        // setColor also sets the paint's alpha from the colour, so setAlpha must come after it;
        // 0.6 becomes (int)153.0 = 153.
        paint.setAlpha((int) (255 * fillAlpha));
        canvas.drawCircle(cx, cy, r, paint);

        // 边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        // The paint is shared, so the fill's alpha is cleared here or the border would be
        // translucent too.
        paint.setAlpha(255);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(cx, cy, r, paint);

        // 图标
        if (icon != null) {
            // Without an explicit size the icon is half the circle's diameter, which equals r;
            // r=28.5 gives 28px.
            int size = iconSize > 0
                    ? iconSize
                    : (int) (r * 2f * 0.5f);

            float half = size / 2f;
            // The bounds are centred on the circle: with size 28 and cx=50, cy=30 they are (36,
            // 16, 64, 44).
            icon.setBounds(
                    (int) (cx - half),
                    (int) (cy - half),
                    (int) (cx + half),
                    (int) (cy + half)
            );
            icon.draw(canvas);
        }
    }

    // ---------------- 动态设置接口 ----------------

    public void setIcon(Drawable icon) {
        this.icon = icon;
        invalidate();
    }

    public void setIconResource(int resId) {
        this.setIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setFillAlpha(float alpha) {
        this.fillAlpha = alpha;
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        invalidate();
    }
}
