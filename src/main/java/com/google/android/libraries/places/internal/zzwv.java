/*
 * Stateless zzags singleton; zzww puts zza fifth in its zzF table.
 */
package com.google.android.libraries.places.internal;

final class zzwv implements zzags {
    static final zzags zza = new zzwv();

    private zzwv() {
    }
}
