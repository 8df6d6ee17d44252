package com.talvatia.pay.baselibrary.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * dp/px conversion and display size. Conversions use the system display metrics, so they need no
 * Context.
 */
public class DisplayUtil {

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    /**
     * Full width of the display the context shows on, in pixels.
     */
    public static int getDisplayWidthInPx(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * Full height of the display the context shows on, in pixels.
     */
    public static int getDisplayHeightInPx(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = context == null ? null
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && wm.getDefaultDisplay() != null) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
            return metrics;
        }
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }
}
