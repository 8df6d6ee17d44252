/*
 * Turns JSON text into UserInfo or K12UserInfo objects with Gson. Null or empty input yields null.
 * The array methods parse each element of a JSON array on its own and return a list even when
 * JSONException stops them, while the single-object methods return null on any exception.
 */
package com.tencent.wxpayface.data;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.wxpayface.constants.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtil {
    private static final String TAG = "DataUtil";

    public static ArrayList<K12UserInfo> covertJsonArrayToK12Users(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        ArrayList<K12UserInfo> users = new ArrayList<K12UserInfo>();
        try {
            // Text that is not a JSON array throws here, so the method returns an empty list
            // rather than null; the input [] also gives an empty list.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // getString hands each element back as its JSON text, so Gson parses every element
                // on its own.
                users.add((K12UserInfo) JsonUtil.fromJson(jsonArray.getString(i), K12UserInfo.class));
            }
        } catch (JSONException e) {
            Log.i(TAG, "covertFromJsonArray error", e);
        }

        return users;
    }

    public static K12UserInfo covertJsonToK12User(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return (K12UserInfo) JsonUtil.fromJson(json, K12UserInfo.class);
        } catch (Exception e) {
            Log.i(TAG, "covertFromJson error", e);
        }

        return null;
    }

    public static ArrayList<UserInfo> covertJsonArrayToUsers(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        ArrayList<UserInfo> users = new ArrayList<UserInfo>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                users.add((UserInfo) JsonUtil.fromJson(jsonArray.getString(i), UserInfo.class));
            }
        } catch (JSONException e) {
            Log.i(TAG, "covertFromJsonArray error", e);
        }

        return users;
    }

    public static UserInfo covertJsonToUser(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return (UserInfo) JsonUtil.fromJson(json, UserInfo.class);
        } catch (Exception e) {
            Log.i(TAG, "covertFromJson error", e);
        }

        return null;
    }
}
