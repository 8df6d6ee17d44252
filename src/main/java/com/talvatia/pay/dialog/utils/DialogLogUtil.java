/*
 * Wraps android.util.Log at info, debug and error levels under one fixed tag, and writes only
 * while isDebug is true. The two-argument forms put the given tag in front of the message,
 * separated by a space, instead of changing the log tag.
 */
package com.talvatia.pay.dialog.utils;

import android.util.Log;

public class DialogLogUtil {
    private static final String TAG = "KeyBoardDialog";
    /**
     * Defaults to false; every method here logs only while it is true.
     */
    private static boolean isDebug;

    public static void i(String log) {
        if (isDebug) {
            Log.i(TAG, log);
        }
    }

    public static void d(String log) {
        if (isDebug) {
            Log.d(TAG, log);
        }
    }

    public static void e(String log) {
        if (isDebug) {
            Log.e(TAG, log);
        }
    }

    public static void i(String tag, String log) {
        if (isDebug) {
            Log.i(TAG, tag + " " + log);
        }
    }

    public static void d(String tag, String log) {
        if (isDebug) {
            Log.d(TAG, tag + " " + log);
        }
    }

    public static void e(String tag, String log) {
        if (isDebug) {
            Log.e(TAG, tag + " " + log);
        }
    }

}
