/*
 * Stateless zzags singleton; zzww puts zza third in its zzF table.
 */
package com.google.android.libraries.places.internal;

final class zzwu implements zzags {
    static final zzags zza = new zzwu();

    private zzwu() {
    }
}
