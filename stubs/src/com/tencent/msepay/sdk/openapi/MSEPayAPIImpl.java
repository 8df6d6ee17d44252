// Stand-in for the open API of the Tencent MSE pay SDK (not served). start() keeps the
// callback under a new id and opens the bundled WebViewActivity with the pay URL; that
// activity looks the callback up again by its id when the page reports completion.
package com.tencent.msepay.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.msepay.sdk.activity.WebViewActivity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MSEPayAPIImpl {
    private static final Map<String, MSEPayCallback> CALLBACKS = new ConcurrentHashMap<>();

    private final Context context;
    private final String appId;

    MSEPayAPIImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static MSEPayCallback getCallback(String callbackId) {
        return callbackId == null ? null : CALLBACKS.remove(callbackId);
    }

    public void start(String url, MSEPayCallback callback) {
        String callbackId = UUID.randomUUID().toString();
        if (callback != null) {
            CALLBACKS.put(callbackId, callback);
        }
        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra("appId", appId)
                .putExtra("url", url)
                .putExtra("callbackId", callbackId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
