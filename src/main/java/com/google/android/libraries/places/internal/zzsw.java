/*
 * Holds one shared zzags instance, zza, placed third in zzsx's table.
 */
package com.google.android.libraries.places.internal;

final class zzsw implements zzags {
    static final zzags zza = new zzsw();

    private zzsw() {
    }
}
