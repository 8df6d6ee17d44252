/*
 * Keeps one Resources reference, set by init, for reading formatted strings, colors and string
 * arrays; the plain getString(int) delegates to LanguageUtils instead and does not use it.
 */
package com.talvatia.pay.saas.config.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.talvatia.pay.baselibrary.LanguageUtils;

public class ConfigResHelper {
    static Resources resources = null;

    public static void init(Resources res) {
        resources = res;
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(config, dm);
    }

    public static String getString(int resId) {
        return LanguageUtils.getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // Before init, or for an id of zero or less, this returns an empty string instead of
        // calling into resources.
        if(resources!=null&&resId>0){
            return resources.getString(resId,formatArgs);
        }
        return "";
    }

    public static int getColor(int resId) {
        return resources.getColor(resId);
    }

    public static String[] getStringArray(int resId) {
        return resources.getStringArray(resId);
    }

}
