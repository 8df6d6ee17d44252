// Stand-in for AutoSize (not served): screen density adaptation is left out, so the adapt calls keep
// the system density (no-ops). Needs no setup, so checkInit() is true.
package me.jessyan.autosize;

import android.app.Activity;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private AutoSize() {
    }

    public static boolean checkInit() {
        return true;
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
    }

    public static void autoConvertDensityOfCustomAdapt(Activity activity, CustomAdapt customAdapt) {
    }

    public static void cancelAdapt(Activity activity) {
    }
}
