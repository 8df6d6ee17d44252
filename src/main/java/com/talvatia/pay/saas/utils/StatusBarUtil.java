package com.talvatia.pay.saas.utils;

import android.content.Context;

/**
 * Height of the system status bar.
 */
public class StatusBarUtil {

    /**
     * The status bar height in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
