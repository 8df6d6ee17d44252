/*
 * Wraps a shared key-value store. The typed put and get, JSON, object, array and clear calls all
 * forward to SPUtil, and init hands it the Context. remove clears the key in the default MMKV
 * instance and then passes a null list to setArray under the same key. getMMKVByUser picks an MMKV
 * instance per logged-in cashier, so each user's entries can be kept apart.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;

import com.talvatia.pay.baselibrary.util.SPUtil;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class MmkvUtil {
    public static final String WEBAPP_CACHE_ID_PREFIX = "mmkv-webapp";

    //初始化
    public static void init(Context context) {
        SPUtil.INSTANCE.init(context);
    }

    //储存数据
    public static void put(String key, Object object) {
        SPUtil.INSTANCE.put(key, object);
    }

    //获取储存为int的类型数据
    public static int get(String key, int defaultValue) {
        return SPUtil.INSTANCE.getInt(key, defaultValue);
    }

    //获取储存为Long的类型数据
    public static long get(String key, long defaultlValue) {
        return SPUtil.INSTANCE.getLong(key, defaultlValue);
    }

    //获取储存为string的类型数据
    public static String get(String key, String defaultValue) {
        return SPUtil.INSTANCE.getString(key, defaultValue);
    }

    //获取储存为Boolean的类型数据
    public static boolean get(String key, boolean defaultValue) {
        return SPUtil.INSTANCE.getBoolean(key, defaultValue);
    }

    //清除数据
    public static void clear() {
        SPUtil.INSTANCE.clear();
    }

    //本地构建json数据
    public static void setJson(String key, String value) {
        SPUtil.INSTANCE.setJson(key, value);
    }

    //获取本地构建的json数据
    public static String getJson(String key) {
        return SPUtil.INSTANCE.getJson(key);
    }

    public static void saveObject(String key, Object value) {
        SPUtil.INSTANCE.saveObject(key, value);
    }

    public static Object getObject(String key) {
        return SPUtil.INSTANCE.getObject(key);
    }

    /**
     * Two stores are touched in sequence: the direct MMKV removal first, then SPUtil's array
     * setter with a null list for the same key.
     */
    public static void remove(String key) {
        MMKV.defaultMMKV().remove(key);
        setArray(null, key);
    }

    public static <T> Boolean setArray(List<T> list, String key) {
        return SPUtil.INSTANCE.setArray(list, key);
    }

    public static <T> ArrayList<T> getArray(String key, Class<T> clazz) {
        return SPUtil.INSTANCE.getArray(key, clazz);
    }

    /**
     * Before login, the default instance is used. After login, each cashier id gets its own MMKV
     * instance, so data written through it for one cashier is not seen under another.
     */
    public static MMKV getMMKVByUser() {
        if (!LoginCtrl.getInstance().isLogin()) {
            return MMKV.defaultMMKV();
        }

        return MMKV.mmkvWithID(LoginCtrl.getInstance().getUserModel().getCashierId());
    }
}
