/*
 * Holds one shared zzags instance, zza, placed third in zzsl's field table.
 */
package com.google.android.libraries.places.internal;

final class zzsk implements zzags {
    static final zzags zza = new zzsk();

    private zzsk() {
    }
}
