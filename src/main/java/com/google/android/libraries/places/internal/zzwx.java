/*
 * Stateless zzags singleton; zzww puts zza seventh in its zzF table.
 */
package com.google.android.libraries.places.internal;

final class zzwx implements zzags {
    static final zzags zza = new zzwx();

    private zzwx() {
    }
}
