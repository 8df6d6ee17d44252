/*
 * Logging helpers that prefix tags with "saas:". The tag-and-content methods print only when debug
 * is true; the varargs and Throwable variants always print under the bare prefix.
 */
package com.talvatia.pay.saas.utils;

import android.util.Log;

public class Logger {
    public static final String TAG = "saas:";
    /**
     * False by default, so d, i, e, w and v with tag and content stay silent until it is set.
     */
    public static boolean debug = false;
    public static void d(String tag , String content) {
        if (debug) {
            Log.d(TAG + tag, content);
        }
    }


    public static void i(String tag , String content) {
        if (debug) {
            Log.i(TAG + tag, content);
        }
    }

    public static void e(String tag , String content) {
        if (debug) {
            Log.e(TAG + tag, content);
        }
    }

    public static void w(String tag , String content) {
        if (debug) {
            Log.w(TAG + tag, content);
        }
    }


    public static void v(String tag , String content) {
        if (debug) {
            Log.v(TAG + tag, content);
        }
    }

    /**
     * Concatenates arguments, skipping nulls: ("ip=", null, 3) gives "ip=3"; no arguments give "".
     */
    private static String getString(Object ... ojb){
        StringBuilder builder = new StringBuilder();
        for (Object o: ojb){
            if (o!=null) builder.append(o.toString());
        }
        return builder.toString();
    }



    public static void error(Object ... ojb){
        Log.e(TAG, getString(ojb));
    }

    public static void e(String tag, Throwable e) {
        // The tag becomes the message text, and the entry is logged under the bare "saas:" tag
        // together with the throwable's stack trace.
        Log.e(TAG, getString(tag), e);
    }


    public static void i(Object ... ojb){
        Log.i(TAG, getString(ojb));
    }

    public static void d(Object ... ojb){
        Log.d(TAG, getString(ojb));
    }

}
