/*
 * The layout gets the span's width from getSize, and draw then paints it. Both use tagWidth, so
 * the space reserved matches the tag that is drawn. Margins are given in dp through the setters
 * and converted with the screen density. Padding is fixed at 4 dp horizontally and 1 dp
 * vertically.
 */
package com.talvatia.pay.ui.TextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Draws its text as a small tag: the text on a background drawable, with inner padding and outer
 * margins. It replaces the text range it is set on.
 */
public class IconTextSpan extends ReplacementSpan {
    private final float density;
    private final Drawable background;
    private final String text;
    /**
     * Zero until a setter is called; set both margins before the text is laid out, since getSize
     * reads them.
     */
    private float leftMargin;
    private float rightMargin;
    private final float horizontalPadding;
    private final float verticalPadding;

    /**
     * @param backgroundRes the tag's background drawable, 0 for none
     * @param text          the tag's text
     */
    public IconTextSpan(Context context, int backgroundRes, String text) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.background = backgroundRes != 0 ? ContextCompat.getDrawable(context, backgroundRes) : null;
        this.text = text == null ? "" : text;
        this.horizontalPadding = 4 * density;
        this.verticalPadding = 1 * density;
    }

    public void setLeftMarginDpValue(int dp) {
        leftMargin = dp * density;
    }

    public void setRightMarginDpValue(int dp) {
        rightMargin = dp * density;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Copying the paint's own metrics gives the line the height plain text would have; the
            // tag's vertical padding is not reserved here.
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        // For example, at density 2 with 30 px of text and 4 dp margins: 8 + (30 + 16) + 8 = 62
        // px. Rounding up keeps the fractional width from being cut off.
        return (int) Math.ceil(leftMargin + tagWidth(paint) + rightMargin);
    }

    private float tagWidth(Paint paint) {
        return paint.measureText(text) + 2 * horizontalPadding;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float left = x + leftMargin;
        float right = left + tagWidth(paint);
        // The background runs from the glyphs' ascent to their descent around baseline y, widened
        // by verticalPadding, whatever the line's top and bottom are.
        float tagTop = y + metrics.ascent - verticalPadding;
        float tagBottom = y + metrics.descent + verticalPadding;
        if (background != null) {
            // Left and top are truncated and right and bottom rounded up, so the drawable covers
            // the whole float box.
            background.setBounds((int) left, (int) tagTop, (int) Math.ceil(right), (int) Math.ceil(tagBottom));
            background.draw(canvas);
        }
        // The text sits on the line's baseline, inset by the horizontal padding, in the paint's
        // current size and color.
        canvas.drawText(text, left + horizontalPadding, y, paint);
    }
}
