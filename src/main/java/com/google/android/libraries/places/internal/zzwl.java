/*
 * Stateless zzags singleton; zzwn puts zza last in its zzF table.
 */
package com.google.android.libraries.places.internal;

final class zzwl implements zzags {
    static final zzags zza = new zzwl();

    private zzwl() {
    }
}
