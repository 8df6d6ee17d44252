/*
 * Stateless zzags singleton; zzwi puts zza third in its zzF table.
 */
package com.google.android.libraries.places.internal;

final class zzwh implements zzags {
    static final zzags zza = new zzwh();

    private zzwh() {
    }
}
