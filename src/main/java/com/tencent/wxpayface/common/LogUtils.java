/*
 * Routes all logging through one replaceable WxLog sink held in a static field. By default the
 * sink forwards each call to android.util.Log at the matching level. Every static wrapper reads
 * the field at call time and drops the message when it is null.
 */
package com.tencent.wxpayface.common;

import android.util.Log;

import com.tencent.wxpayface.log.WxLog;

public class LogUtils {
    private static final String TAG = "LogUtils";

    /**
     * Default sink: each level maps one-to-one onto android.util.Log, so output goes to logcat
     * until setLogImpl replaces it.
     */
    private static WxLog mLogImpl = new WxLog() {

        @Override
        public void d(String tag, String message) {
            Log.d(tag, message);
        }

        @Override
        public void i(String tag, String message) {
            Log.i(tag, message);
        }

        @Override
        public void e(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void e(String tag, String message, Throwable e) {
            Log.e(tag, message, e);
        }
    };

    /**
     * The field is static, so the new sink takes effect for later calls from any class; passing
     * null turns every method below into a no-op instead of throwing.
     */
    public static void setLogImpl(WxLog impl) {
        LogUtils.mLogImpl = impl;
    }

    /**
     * Overloads without a tag log under the fixed tag LogUtils, so messages from different callers
     * share one tag.
     */
    public static void d(String message) {
        if(mLogImpl != null) {
            mLogImpl.d(TAG, message);
        }
    }

    public static void d(String tag, String message) {
        if(mLogImpl != null) {
            mLogImpl.d(tag, message);
        }
    }

    public static void i(String message) {
        if(mLogImpl != null) {
            mLogImpl.i(TAG, message);
        }
    }

    public static void i(String tag, String message) {
        if(mLogImpl != null) {
            mLogImpl.i(tag, message);
        }
    }

    public static void e(String message) {
        if(mLogImpl != null) {
            mLogImpl.e(TAG, message);
        }
    }

    public static void e(String tag, String message) {
        if(mLogImpl != null) {
            mLogImpl.e(tag, message);
        }
    }

    /**
     * Java picks this overload over e(String, String) when the second argument is a Throwable, so
     * the stack trace is logged under the default tag.
     */
    public static void e(String message, Throwable e) {
        if(mLogImpl != null) {
            mLogImpl.e(TAG, message, e);
        }
    }

    public static void e(String tag, String message, Throwable e) {
        if(mLogImpl != null) {
            mLogImpl.e(tag, message, e);
        }
    }
}
