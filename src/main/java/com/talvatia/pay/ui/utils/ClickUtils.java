package com.talvatia.pay.ui.utils;

/**
 * Guards against double taps: a click within the interval of the previous accepted one counts as
 * a repeat.
 */
public class ClickUtils {
    /** Default interval between two accepted clicks, in milliseconds. */
    public static final long DEFAULT_INTERVAL = 800;
    private static long lastClickTime;

    /**
     * True when the previous accepted click was less than DEFAULT_INTERVAL ago; the caller then
     * ignores this click.
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    /**
     * True when the previous accepted click was less than interval milliseconds ago. Only accepted
     * clicks restart the interval.
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        long elapsed = now - lastClickTime;
        if (elapsed >= 0 && elapsed < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
