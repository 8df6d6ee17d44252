/*
 * Stores app settings in a private SharedPreferences file named after the app's package. It offers
 * typed put and get pairs, stores string values through DESUtils on write and read, and keeps
 * objects as Base64 text of their Java serialization. init must run first: every method reaches
 * the file through the context it saves, and setJson and getJson use the SharedPreferences
 * instance cached there. Writes go through commit, so each call blocks until the file is written,
 * and the boolean it returns is ignored.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPreferencesUtil {
    private static final String tag = "talvatia_saas_proference";

    private static String spName = "";

    private static Context mContext;
    private static SharedPreferences sp;

    /**
     * Must be called before any other method; the file name comes from the package name, so every
     * method below shares one file.
     */
    public static void init(Context context) {
        mContext = context;
        spName = mContext.getPackageName();
        sp = getDefaultSharedPreferences();
    }

    private static SharedPreferences getDefaultSharedPreferences() {
        return getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(String name, int mode) {
        return mContext.getSharedPreferences(name, mode);
    }

    /**
     * 保存数据，仅支持基本类型和字符串
     */
    public static void put(String key, Object object) {
        // Only Boolean, Float, Long, Integer and String values are written; a null or any other
        // type, such as Double, still commits but leaves the key unchanged, and the old value is
        // not removed.
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        if (object != null) {
            if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof String) {
                editor.putString(key, object.toString());
            }
        }
        editor.commit();
    }


    /**
     * 获取保存的数据
     */
    public static int get(String key, int defaultObject) {
        // Each overload reads with the type of its default, and SharedPreferences throws
        // ClassCastException on a type mismatch: put("n", 5L) followed by get("n", 0) fails rather
        // than returning 5.
        return getDefaultSharedPreferences().getInt(key, defaultObject);
    }

    public static float get(String key, float defaultObject) {
        return getDefaultSharedPreferences().getFloat(key, defaultObject);
    }

    public static long get(String key, long defaultObject) {
        return getDefaultSharedPreferences().getLong(key, defaultObject);
    }

    public static String get(String key, String defaultObject) {
        return getDefaultSharedPreferences().getString(key, defaultObject);
    }

    public static boolean get(String key, boolean defaultObject) {
        return getDefaultSharedPreferences().getBoolean(key, defaultObject);
    }

    public static void clear() {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.clear();
        editor.commit();
    }

    public static void setJson(String key, String data) {
        // If encryption throws, the exception is only printed and commit runs with no pending
        // change, so the key keeps its previous value.
        SharedPreferences.Editor editor = sp.edit();
        try {
            editor.putString(key, DESUtils.encryptDB(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.commit();
    }

    public static String getJson(String key) {
        // A missing key yields an empty string, which skips decryption; if decryption throws, the
        // stored encrypted text is returned unchanged.
        String value = sp.getString(key, "");
        if(!TextUtils.isEmpty(value)) {
            try {
                value = DESUtils.decryptDB(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    private static String Object2String(Object object) {
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Any IOException, including NotSerializableException for an object that does not
        // implement Serializable, makes the method return null.
        try {
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(object);
            // 将字节流编码成base64的字符串
            String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            oos.close();
            return objectStr;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Object String2Object(String objectStr) {
        byte[] mobileBytes = Base64.decode(objectStr.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存对象
     */
    public static void saveObject(String key, Object object) {
        SharedPreferences.Editor putObject = getDefaultSharedPreferences().edit();
        String string = Object2String(object);
        putObject.putString(key, string);
        putObject.commit();
    }

    /**
     * 读取对象
     */
    public static Object getObject(String key) {
        SharedPreferences readObject = getDefaultSharedPreferences();
        // An absent key returns null without decoding; a stored value that fails to deserialize,
        // for example a class that no longer matches the saved form, also yields null.
        String string = readObject.getString(key, null);
        Object o = null;
        if (string != null) {
            o = String2Object(string);
        }
        return o;
    }

    /**
     * 清除保存的数据
     */
    public static void remove(String key) {
        SharedPreferences.Editor sharedPreferences = getDefaultSharedPreferences().edit();
        sharedPreferences.remove(key);
        sharedPreferences.commit();
    }
}
