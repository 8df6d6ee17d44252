// Stand-in for the log helper of the Alipay IoT BPaaS SDK (not served): writes to android.util.Log.
package com.alipay.iot.bpaas.api.log;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        android.util.Log.w(tag, msg, tr);
    }
}
