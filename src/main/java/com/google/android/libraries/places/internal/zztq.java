/*
 * Holds one shared zzags instance, zza, placed third in zztr's table.
 */
package com.google.android.libraries.places.internal;

final class zztq implements zzags {
    static final zzags zza = new zztq();

    private zztq() {
    }
}
