package com.google.android.libraries.places.internal;

/**
 * Empty zzags implementation whose single instance zza is listed in zzzu's zzF array.
 */
final class zzzt implements zzags {
    static final zzags zza = new zzzt();

    private zzzt() {
    }
}
