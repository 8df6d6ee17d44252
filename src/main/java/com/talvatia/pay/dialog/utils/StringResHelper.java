/*
 * Holds one static Resources object so that string, color and string-array lookups work without a
 * Context. init must be called first. Until then, getString(int), getColor and getStringArray
 * return an empty string, 0 or an empty array.
 */
package com.talvatia.pay.dialog.utils;

import android.content.res.Resources;

public class StringResHelper {
    static Resources resources;

    public static void init(Resources res) {
      resources =res;
        resources.updateConfiguration(resources.getConfiguration(),resources.getDisplayMetrics());
    }

    public static String getString(int id) {
        if(resources ==null)return  "";
        return resources.getString(id);
    }
    public static String getString(int id, Object... formatArgs) {
        return resources.getString(id,formatArgs);
    }
    public static int getColor(int id){
        if(resources ==null)return 0;
        return resources.getColor(id);
    }
    public static String[] getStringArray(int id){
        if(resources ==null)return new String[]{};
        return resources.getStringArray(id);
    }

}
