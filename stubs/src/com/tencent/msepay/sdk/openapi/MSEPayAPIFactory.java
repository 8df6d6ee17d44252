// Stand-in for the open API of the Tencent MSE pay SDK (not served): makes the pay API.
package com.tencent.msepay.sdk.openapi;

import android.content.Context;

public final class MSEPayAPIFactory {
    private MSEPayAPIFactory() {
    }

    public static MSEPayAPIImpl createMSEPayAPI(Context context, String appId) {
        return new MSEPayAPIImpl(context, appId);
    }
}
