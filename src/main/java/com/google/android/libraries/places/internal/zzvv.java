/*
 * Stateless zzags singleton; zzvw puts zza fourth in its zzF table.
 */
package com.google.android.libraries.places.internal;

final class zzvv implements zzags {
    static final zzags zza = new zzvv();

    private zzvv() {
    }
}
