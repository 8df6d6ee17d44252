// Stand-in for the Baidu mobile statistics SDK (not served): no-op, nothing is collected or sent.
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {
    private StatService() {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
    }
}
