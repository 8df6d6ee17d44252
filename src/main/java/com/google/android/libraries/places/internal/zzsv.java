/*
 * Holds one shared zzags instance, zza, placed fifth in zzsx's table.
 */
package com.google.android.libraries.places.internal;

final class zzsv implements zzags {
    static final zzags zza = new zzsv();

    private zzsv() {
    }
}
