// Stand-in for the Aliyun push SDK (not served): no Honor push channel here, so register reports false.
package com.alibaba.sdk.android.push;

import android.content.Context;

public final class HonorRegister {
    private HonorRegister() {
    }

    public static boolean register(Context context) {
        return false;
    }
}
