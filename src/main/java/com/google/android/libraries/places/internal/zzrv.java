/*
 * Builds a seven-entry int table, zza, once when the class loads. zzrw, zzry, zzsb, zzsf and zzsh
 * take zzrv only as a constructor parameter type, and the passed value is never read.
 */
package com.google.android.libraries.places.internal;

final class zzrv {

    static final int[] zza;

    static {
        zzagn.zza();
        // After zzagn.zza() runs, the stores put 1 through 7 at indexes 3, 4, 2, 5, 6, 0, 1, so
        // zza[4] ends as 2 and zza[0] as 6.
        zza = new int[7];
        try {
            zza[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
