package com.google.android.libraries.places.internal;

/**
 * Empty zzags implementation whose single instance zza is listed in zzzx's zzF array.
 */
final class zzzw implements zzags {
    static final zzags zza = new zzzw();

    private zzzw() {
    }
}
