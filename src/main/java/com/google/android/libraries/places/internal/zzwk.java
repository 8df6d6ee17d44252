/*
 * Stateless zzags singleton; zzwn puts zza third in its zzF table.
 */
package com.google.android.libraries.places.internal;

final class zzwk implements zzags {
    static final zzags zza = new zzwk();

    private zzwk() {
    }
}
