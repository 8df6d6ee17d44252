package com.talvatia.pay.ui.TextView;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView without the font's extra space above and below the glyphs, so large amounts line up
 * with the views around them.
 */
public class NoPaddingTextView extends AppCompatTextView {
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    public NoPaddingTextView(Context context) {
        this(context, null);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getLineCount() != 1 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        // For a single line, the height is the glyphs' ascent plus descent, without the line's
        // extra leading.
        getPaint().getFontMetricsInt(fontMetrics);
        int textHeight = fontMetrics.descent - fontMetrics.ascent;
        int height = textHeight + getCompoundPaddingTop() + getCompoundPaddingBottom();
        if (height < getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }
}
