// Stand-in for the Alipay IoT BPaaS SDK (not served). The BPaaS system service only exists
// on Alipay IoT devices, never on this host: init() reports onFail and every service call
// answers with a failed BPaaSResponse (CODE_FAIL). Callbacks run on the main thread.
package com.alipay.iot.bpaas.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;

public final class BPaaSApi {
    public static final String SUB_CODE_UNAVAILABLE = "E69001";
    private static final String MESSAGE_UNAVAILABLE = "BPaaS service not available on this device";
    private static final BPaaSApi INSTANCE = new BPaaSApi();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BPaaSApi() {
    }

    public static BPaaSApi getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String scope, Bundle params, BPaaSInitCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onFail(SUB_CODE_UNAVAILABLE));
        }
    }

    public String startBPaaSService(String appId, String serviceCode, Bundle params, BPaaSCallback callback) {
        if (callback != null) {
            BPaaSResponse response = new BPaaSResponse(BPaaSResponse.CODE_FAIL, SUB_CODE_UNAVAILABLE, null, MESSAGE_UNAVAILABLE);
            mainHandler.post(() -> callback.onResponse(response));
        }
        return null;
    }
}
