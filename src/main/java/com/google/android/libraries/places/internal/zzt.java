/*
 * Holds one shared zzags instance, zza; the private constructor blocks any other instance.
 */
package com.google.android.libraries.places.internal;

final class zzt implements zzags {
    static final zzags zza = new zzt();

    private zzt() {
    }
}
