package com.talvatia.pay.saas.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * App helpers: isAppInstalled (from the card-pay AppUtils) and unwrap, which finds the Activity
 * behind a wrapped context (a dialog's or a view's context is often a ContextThemeWrapper).
 */
public class AppUtils extends com.talvatia.pay.device.cardpay.AppUtils {

    /**
     * The Activity the context belongs to, or null when it belongs to none (an application or
     * service context).
     */
    public static Activity unwrap(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        return current instanceof Activity ? (Activity) current : null;
    }
}
