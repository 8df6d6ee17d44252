// Stand-in for the JavaScript bridge of the Tencent MSE pay SDK (not served). The pay page
// posts JSON messages to it (exposed as "ReactNativeWebView"); a message carrying a
// "pay_status" is treated as the pay result and handed to the activity.
package com.tencent.msepay.sdk.a;

import android.webkit.JavascriptInterface;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.msepay.sdk.activity.WebViewActivity;
import com.tencent.msepay.sdk.c.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    private static final String TAG = "JsBridge";

    private final WebViewActivity activity;

    public JsBridge(WebViewActivity activity, IWXAPI wxApi) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            if (json.has("pay_status")) {
                activity.runOnUiThread(() -> activity.onPayComplete(json));
            }
        } catch (JSONException e) {
            Logger.logError(TAG, "not a JSON message: ", message);
        }
    }
}
