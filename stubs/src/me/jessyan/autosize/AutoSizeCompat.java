// Stand-in for AutoSize (not served): Resources variants of the adapt calls; no-ops that keep the
// system density.
package me.jessyan.autosize;

import android.content.res.Resources;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }

    public static void autoConvertDensityOfCustomAdapt(Resources resources, CustomAdapt customAdapt) {
    }

    public static void cancelAdapt(Resources resources) {
    }
}
