package com.talvatia.pay.saas;

import android.content.pm.ApplicationInfo;
import android.os.StrictMode;

/**
 * Debug switches of the app, read once at start: whether this is a debuggable build; a debuggable
 * build also logs thread and VM policy violations.
 */
public class AppDebug {

    public static boolean isDebug = false;

    public static void init() {
        CustomApplicaiton app = CustomApplicaiton.applicaiton;
        if (app == null) {
            return;
        }
        isDebug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (isDebug) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedClosableObjects().penaltyLog().build());
        }
    }
}
