// Stand-in for the Aliyun push SDK (not served): no Meizu push channel here, so register reports false.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class MeizuRegister {
    private MeizuRegister() {
    }

    public static boolean register(Context context, String appId, String appKey) {
        return false;
    }
}
