// Stand-in for a helper of the Tencent MSE pay SDK (not served): logs setup errors.
package com.tencent.msepay.sdk.c;

import android.content.Context;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportMissingParams(Context context) {
        Logger.logError("ErrorReporter", "missing appId or url extra in ", context);
    }
}
