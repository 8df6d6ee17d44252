/*
 * Thin Gson wrappers: each call builds a new Gson with default settings, and fromJson returns
 * Object, so callers cast to the class they asked for.
 */
package com.tencent.wxpayface.constants;

import com.google.gson.Gson;

public class JsonUtil {

    public static <T> String toJson(T target) {
        return new Gson().toJson(target);
    }

    public static <T> String toJsonString(T target) {
        return toJson(target).toString();
    }

    public static <T> Object fromJson(String str, Class<T> classOfT) {
        Gson gson = new Gson();

        return gson.fromJson(str, classOfT);
    }
}
