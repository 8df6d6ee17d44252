// Stand-in for the AMap SDK's internal error reporter com.amap.api.col.2sl.cs (not served; the 2D map jar has no such class): logs the error.
package com.amap.api.col._2sl;

import android.util.Log;

public final class cs {
    private cs() {
    }

    public static void a(Throwable throwable, String className, String methodName) {
        Log.e("AMap", className + "." + methodName, throwable);
    }
}
