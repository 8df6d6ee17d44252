package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps objects to and from JSON text with one shared Gson.
 */
public class ObjectJsonMapper {
    private static final String TAG = "ObjectJsonMapper";
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * JSON text for the object; "null" for null.
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * The object the JSON text describes, or null when the text is empty or not valid for the
     * class.
     */
    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            Log.w(TAG, "parseJsonObject " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * The list the JSON array text describes, for example
     * {@code parseJsonList(json, new TypeToken<List<OrderModel>>() {})}. An empty or invalid text
     * gives an empty list, never null.
     */
    public static <T> List<T> parseJsonList(String json, TypeToken<List<T>> typeToken) {
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        try {
            List<T> list = gson.fromJson(json, typeToken.getType());
            return list != null ? list : new ArrayList<T>();
        } catch (Exception e) {
            Log.w(TAG, "parseJsonList " + typeToken.getType() + ": " + e.getMessage());
            return new ArrayList<>();
        }
    }
}
