package com.talvatia.pay.dialog.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen size and dp/px conversion for dialogs and views. widthPs and heightPs hold the screen size
 * in pixels once getScreen has run (the system display size until then).
 */
public class ViewHelps {
    /** Screen width in pixels. */
    public static int widthPs = Resources.getSystem().getDisplayMetrics().widthPixels;
    /** Screen height in pixels. */
    public static int heightPs = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * Reads the activity's full display size into widthPs and heightPs.
     */
    public static void getScreen(Activity activity) {
        if (activity == null) return;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        widthPs = metrics.widthPixels;
        heightPs = metrics.heightPixels;
    }

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dipToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    /**
     * Pixels to dp, rounded to the nearest dp.
     */
    public static int pxToDip(int px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / density + (px >= 0 ? 0.5f : -0.5f));
    }

    /**
     * Height in pixels of the navigation bar the activity shows now, 0 when none is shown.
     */
    public static int getCurrentNavigationBarHeight(Activity activity) {
        if (activity == null || activity.getWindow() == null) return 0;
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int height = metrics.heightPixels - visible.bottom;
        if (height <= 0) return 0;
        // A raised soft keyboard also shortens the visible frame; only a bar-sized gap counts.
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int barHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        return barHeight > 0 ? Math.min(height, barHeight) : height;
    }
}
