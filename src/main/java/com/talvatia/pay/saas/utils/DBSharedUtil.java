/*
 * Keeps one process-wide key-value store. init() opens a private preferences file once. put()
 * writes a value under the preference type that matches its runtime class, and the typed get()
 * overloads read it back. Before init() has run with a non-null Context, writes are dropped and
 * reads return the caller's default.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store kept beside the local database (for example its schema VERSION). It is a
 * SharedPreferences file of its own, so clearing the app's other settings leaves it.
 */
public class DBSharedUtil {

    private static final String NAME = "db_shared";

    /**
     * Shared by all calls. It stays null until init() gets a non-null Context and is never reset
     * after that.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        if (preferences == null && context != null) {
            // Uses the application context whatever context is passed, and later init() calls are
            // ignored once this is set.
            preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    public static void put(String key, Object value) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // Checks Integer, Long, Boolean and Float in that order. Any other non-null value,
        // including a Double, is stored as its toString() text: a Double 1.5 becomes the string
        // "1.5" and reads back only through the String get().
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() updates memory at once and writes to disk in the background, so no write failure
        // is reported here.
        editor.apply();
    }

    public static int get(String key, int defaultValue) {
        if (preferences == null) {
            return defaultValue;
        }
        try {
            return preferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static long get(String key, long defaultValue) {
        if (preferences == null) {
            return defaultValue;
        }
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static boolean get(String key, boolean defaultValue) {
        if (preferences == null) {
            return defaultValue;
        }
        try {
            return preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static String get(String key, String defaultValue) {
        if (preferences == null) {
            return defaultValue;
        }
        try {
            return preferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
