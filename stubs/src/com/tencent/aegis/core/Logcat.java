// Stand-in for a core class of the Tencent Aegis logging SDK (not served): holds the debug
// log sink the SDK writes its own messages to; by default android.util.Log.
package com.tencent.aegis.core;

import android.util.Log;

public final class Logcat {
    private static final ILogcat ANDROID_LOG = new ILogcat() {
        @Override
        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }
    };

    private static volatile ILogcat debugLogcat = ANDROID_LOG;

    private Logcat() {
    }

    public static ILogcat getDefaultLogcat() {
        return ANDROID_LOG;
    }

    public static ILogcat getDebugLogcat() {
        return debugLogcat;
    }

    public static void setDebugLogcat(ILogcat logcat) {
        debugLogcat = logcat == null ? ANDROID_LOG : logcat;
    }
}
