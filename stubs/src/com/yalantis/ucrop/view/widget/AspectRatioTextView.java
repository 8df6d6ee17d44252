// Stand-in for the ucrop fork (not served): a tab showing an aspect ratio ("title" or "x:y");
// getAspectRatio(true) flips it (x:y becomes y:x) before returning width / height.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.yalantis.ucrop.model.AspectRatio;

public class AspectRatioTextView extends TextView {
    private String mTitle;
    private float mAspectRatioX;
    private float mAspectRatioY;

    public AspectRatioTextView(Context context) {
        this(context, null);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    /** Text colour while selected (the tab or its parent); otherwise the current colour stays. */
    public void setActiveColor(int activeColor) {
        int normal = getCurrentTextColor();
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{activeColor, normal}));
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        mTitle = aspectRatio.getAspectRatioTitle();
        mAspectRatioX = aspectRatio.getAspectRatioX();
        mAspectRatioY = aspectRatio.getAspectRatioY();
        updateText();
    }

    /** Width / height (0 for a 0 side); toggleRatio first swaps x and y. */
    public float getAspectRatio(boolean toggleRatio) {
        if (toggleRatio && mAspectRatioX != 0 && mAspectRatioY != 0) {
            float x = mAspectRatioX;
            mAspectRatioX = mAspectRatioY;
            mAspectRatioY = x;
            updateText();
        }
        if (mAspectRatioX == 0 || mAspectRatioY == 0) {
            return 0f;
        }
        return mAspectRatioX / mAspectRatioY;
    }

    private void updateText() {
        if (mTitle != null && mTitle.length() > 0) {
            setText(mTitle);
        } else {
            setText(String.format(java.util.Locale.US, "%d:%d", (int) mAspectRatioX, (int) mAspectRatioY));
        }
    }
}
