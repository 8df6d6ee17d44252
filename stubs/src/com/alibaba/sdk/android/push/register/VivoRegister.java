// Stand-in for the Aliyun push SDK (not served): no vivo push channel here, so register reports false.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static boolean register(Context context) {
        return false;
    }
}
