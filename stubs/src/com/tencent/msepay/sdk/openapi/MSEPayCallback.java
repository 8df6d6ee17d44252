// Stand-in for the open API of the Tencent MSE pay SDK (not served): the pay result. The
// bundled WebViewActivity reports "order_no" and "pay_status" in the map.
package com.tencent.msepay.sdk.openapi;

import java.util.HashMap;

public interface MSEPayCallback {
    void onReceiveResult(int resultCode, HashMap<String, Object> result);
}
