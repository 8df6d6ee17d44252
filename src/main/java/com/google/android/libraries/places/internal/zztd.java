/*
 * Holds one shared zzags instance, zza, placed ninth in zzte's table.
 */
package com.google.android.libraries.places.internal;

final class zztd implements zzags {
    static final zzags zza = new zztd();

    private zztd() {
    }
}
