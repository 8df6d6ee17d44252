/*
 * Reports whether the app may post notifications by reflecting into framework classes. On API 26
 * and above, it asks the notification service's inner manager object whether notifications are
 * enabled for this package and uid. Below that, it asks AppOpsManager to check the
 * post-notification operation. Any exception in either path yields true, so callers see an unknown
 * state as enabled.
 */
package com.talvatia.pay.saas.utils;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知权限帮助类
 *
 */
public class NoticePermissionUtil {
    private final static String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    /**
     * 通知是否开启
     * @param context
     * @return
     */
    public static boolean isNotifyEnabled(Context context) {
        //8.0手机以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        } else {
            return isEnabledV19(context);
        }
    }

    private static boolean isEnabledV19(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow takes the op code, uid and package, and returns a mode instead of
            // throwing. The op code is read from a static field, and for a static field the
            // argument given to get is ignored.
            Method checkOpNoThrow = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; any other mode returns false.
            return ((int) checkOpNoThrow.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * 描述：用反射兼容
     */
    private static boolean isEnableV26(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getDeclaredMethod also finds non-public methods, and setAccessible lets them be
            // invoked. The second reflected method takes the package name and the app uid.
            Method getService = service.getClass().getDeclaredMethod("getService");
            getService.setAccessible(true);
            Object iNotificationManager = getService.invoke(service);
            if (iNotificationManager != null) {
                Method areEnabled = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
                areEnabled.setAccessible(true);
                Boolean enable = (Boolean) areEnabled.invoke(iNotificationManager, pkg, uid);
                return enable;
            }
        } catch (Exception e) {
            return true;
        }
        // A null inner manager also falls through to true, the same result as a failure.
        return true;
    }
}
