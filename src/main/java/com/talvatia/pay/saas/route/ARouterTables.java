package com.talvatia.pay.saas.route;

import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers the generated route tables with ARouter.
 * <p>
 * In an APK the arouter-register Gradle plugin injects calls to LogisticsCenter.register(className)
 * for every table; without the plugin ARouter 1.5.2 looks for the tables by scanning the APK's dex
 * files, which finds nothing on a plain JVM. So the tables are registered here by name, through
 * the same (private) LogisticsCenter.register the plugin uses. Call it before ARouter.init: init
 * needs ARouter's own tables (its interceptor service) and keeps what is already registered.
 */
public final class ARouterTables {

    private static final String TAG = "ARouterTables";

    /** ARouter's own tables (in arouter-api) and this app's. */
    static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    private static boolean registered = false;

    private ARouterTables() {
    }

    public static synchronized void register() {
        if (registered) {
            return;
        }
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
            registered = true;
        } catch (Exception e) {
            Log.e(TAG, "route tables not registered", e);
        }
    }
}
