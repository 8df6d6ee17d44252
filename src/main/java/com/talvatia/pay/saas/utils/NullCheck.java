/*
 * Null-safe helpers: listNotEmpty is true only for a non-null list that has elements, and
 * getString turns null or empty text into "".
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import java.util.List;

public class NullCheck {
    public static boolean listNotEmpty(List list) {
        if (list == null || list.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    public static String getString(String src) {
        return TextUtils.isEmpty(src) ? "" : src;
    }
}
