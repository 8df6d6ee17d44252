package com.vellerel.print.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import java.util.List;

/**
 * description: 绑定打印Service的类
 */
public class PrintBinder {
    private static final String TAG = "PrintBinder";

    public static boolean bindPrintService(Context context, Intent intent, ServiceConnection conn, int flags) {

        // Any null argument returns false before anything is resolved or bound.
        if (intent == null || context == null || conn == null) {
            return false;
        }

        boolean result = false;
        final String packName = context.getPackageName();
        Log.d(TAG, "packpage = " + packName);
        // Manufacturer test ignores case, so "vellerel" and "Vellerel" both take this branch and the
        // caller's intent is then ignored.
        if ("VELLEREL".equalsIgnoreCase(Build.MANUFACTURER)) {
            //联迪设备
            Log.d(TAG, "绑定联迪Service");
            Intent intentNew = new Intent();
            intentNew.setPackage("com.vellerel.print.service");
            intentNew.setAction("com.vellerel.print.service.Printer");

            final Intent explicitIntent = createExplicitFromImplicitIntent(context, intentNew);
            if (explicitIntent == null) {
                //设备不支持
                return result;
            }

            return context.bindService(explicitIntent, conn, flags);
        } else {
            Log.d(TAG, "绑定其他Service");
            final Intent explicitIntent = createExplicitFromImplicitIntent(context, intent);
            if (explicitIntent == null) {
                //设备不支持
                return result;
            }

            return context.bindService(explicitIntent, conn, flags);
        }
    }

    /**
     * Passes straight to Context.unbindService, so it throws if this connection is not currently
     * bound.
     */
    public static void unBindService(Context context, ServiceConnection connection) {
        Log.d(TAG, "解绑Service");
        context.unbindService(connection);
    }

    /**
     * Turns an implicit service intent into an explicit one, because bindService rejects implicit
     * intents on newer Android. Returns null when nothing matches, or when several match and no
     * package is set.
     */
    private static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        // Retrieve all services that can match the given intent
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);

        // Make sure at least one match was found
        if (resolveInfo == null || resolveInfo.size() == 0) {
            return null;
        }

        ComponentName component = null;
        // With several matches and a package set, the component stays null, so the copy keeps
        // resolving by action plus package rather than by class name.
        if (resolveInfo.size() > 1) {
            if (implicitIntent.getPackage() == null) {
                return null;//存在多个相同的action,没有指定对应的包名,则异常
            }
        } else {
            ResolveInfo serviceInfo = resolveInfo.get(0);
            // Get component info and create ComponentName
            String packageName = serviceInfo.serviceInfo.packageName;
            String className = serviceInfo.serviceInfo.name;
            component = new ComponentName(packageName, className);
        }
        // Create a new intent. Use the old one for extras and such reuse
        Intent explicitIntent = new Intent(implicitIntent);

        // Set the component to be explicit
        explicitIntent.setComponent(component);
        //将包名带上
        explicitIntent.putExtra("pkgName", context.getPackageName());

        return explicitIntent;
    }


}
