/*
 * Logs through XLog with a tag chosen per call. Every logging method calls init first, and init
 * sets XLog up only once: all levels, "FyPay" as the default tag, and an AndroidPrinter. So
 * logging works even if init was never called. Each message goes through String.valueOf, so a null
 * message prints as "null" instead of failing.
 */
package com.talvatia.pay.device.utils;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;

/**
 * Tagged logging through XLog; init sets XLog up once, so XLog calls made anywhere afterwards
 * print to logcat.
 */
public class Log {

    /**
     * Set only after XLog.init returns, so if XLog.init throws, the next log call tries again;
     * volatile lets other threads see the finished setup.
     */
    private static volatile boolean initialized = false;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(LogLevel.ALL)
                .tag("FyPay")
                .build();
        XLog.init(config, new AndroidPrinter(true));
        initialized = true;
    }

    public static void d(String tag, String msg) {
        init();
        // Builds a logger for this call's tag, so the default "FyPay" tag applies only to direct
        // XLog calls.
        XLog.tag(tag).build().d(String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        init();
        XLog.tag(tag).build().d(String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        init();
        XLog.tag(tag).build().i(String.valueOf(msg));
    }

    public static void i(String tag, String msg, Throwable tr) {
        init();
        XLog.tag(tag).build().i(String.valueOf(msg), tr);
    }

    public static void w(String tag, String msg) {
        init();
        XLog.tag(tag).build().w(String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        init();
        XLog.tag(tag).build().e(String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        init();
        XLog.tag(tag).build().e(String.valueOf(msg), tr);
    }
}
