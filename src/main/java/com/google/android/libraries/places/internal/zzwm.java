/*
 * Stateless zzags singleton; zzwn puts zza fifth in its zzF table.
 */
package com.google.android.libraries.places.internal;

final class zzwm implements zzags {
    static final zzags zza = new zzwm();

    private zzwm() {
    }
}
