package com.talvatia.pay.device.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

/**
 * Device settings kept in their own SharedPreferences file: plain values with put/get, and
 * Serializable objects (such as the bound Bluetooth printer) with saveObject/getObject.
 * init must run first; before it, reads give the default and writes are dropped.
 */
public class DeviceSharePrefUtil {

    private static final String PREF_NAME = "fy_device_pref";

    private static SharedPreferences sp;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        sp = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isInit() {
        return sp != null;
    }

    /**
     * Stores a String, Integer, Long, Float, Boolean or Set of Strings under its own type; any
     * other value is stored as its toString. A null value removes the key.
     */
    @SuppressWarnings("unchecked")
    public static void put(String key, Object value) {
        if (sp == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Reads the value stored under key with the type of defaultValue; a missing key, a stored
     * value of another type, or no init gives defaultValue.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        if (sp == null || key == null || !sp.contains(key)) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof String) {
                return (T) sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(sp.getLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(sp.getFloat(key, (Float) defaultValue));
            } else if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultValue));
            } else if (defaultValue instanceof Set) {
                return (T) sp.getStringSet(key, (Set<String>) defaultValue);
            }
            Object value = sp.getAll().get(key);
            return value != null ? (T) value : defaultValue;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static String getString(String key) {
        return get(key, "");
    }

    public static void remove(String key) {
        if (sp == null || key == null) {
            return;
        }
        sp.edit().remove(key).apply();
    }

    /**
     * Serialises the object (which must be Serializable) into the preferences as Base64 text. A
     * null object removes the key.
     */
    public static void saveObject(String key, Object object) {
        if (sp == null || key == null) {
            return;
        }
        if (object == null) {
            sp.edit().remove(key).apply();
            return;
        }
        if (!(object instanceof Serializable)) {
            throw new IllegalArgumentException(object.getClass().getName() + " is not Serializable");
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            String text = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            sp.edit().putString(key, text).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object stored by saveObject, or null when there is none or it cannot be read back.
     */
    public static Object getObject(String key) {
        if (sp == null || key == null) {
            return null;
        }
        String text = sp.getString(key, null);
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
