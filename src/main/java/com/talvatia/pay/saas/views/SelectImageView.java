/*
 * Image view that darkens while pressed and restores its tint on release or cancel. The
 * origin_color styleable attribute supplies a color resource id. On touch up or cancel, that color
 * is applied as the filter, or the filter is cleared when none is set. The touch listener returns
 * false, so the view's normal click handling still runs.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;

/**
 * 按下后高亮的ImageView
 */
public class SelectImageView extends AppCompatImageView {

    //原始颜色
    private int colorResId = 0;

    public SelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectImageView);
        // Defaults to 0 when the attribute is absent, which the touch handler treats as no tint.
        colorResId = typeArray.getResourceId(R.styleable.SelectImageView_origin_color, 0);
        init();
    }

    public SelectImageView(Context context) {
        this(context, null);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This method receives a color value, not a resource id, so it only sets the background and
     * leaves colorResId, the tint the touch handler restores, alone.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    private void init() {
        setOnTouchListener(onTouchListener);
    }

    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeLight();
                    break;
                case MotionEvent.ACTION_UP:
                    // A non-positive id clears the filter; otherwise the resource is resolved to a
                    // color and applied as a color filter.
                    if (colorResId <= 0) {
                        setColorFilter(null);
                    } else {
                        setColorFilter(ContextCompat.getColor(getContext(), colorResId));
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (colorResId <= 0) {
                        setColorFilter(null);
                    } else {
                        setColorFilter(ContextCompat.getColor(getContext(), colorResId));
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * 点中时候的亮度
     */
    private void changeLight() {
        ColorMatrix mColorMatrix = new ColorMatrix();
        // Keeps alpha and each channel's scale but subtracts 80 from red, green and blue, so the
        // pressed image is darker by that fixed amount, clamped at 0.
        mColorMatrix.set(
                new float[]{1, 0, 0, 0, -80, 0, 1, 0, 0, -80, 0, 0, 1, 0, -80, 0, 0, 0, 1, 0});
        setColorFilter(new ColorMatrixColorFilter(mColorMatrix));
    }
}
