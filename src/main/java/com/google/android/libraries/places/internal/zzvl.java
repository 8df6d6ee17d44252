/*
 * Stateless zzags singleton, reachable only through the static field zza.
 */
package com.google.android.libraries.places.internal;

final class zzvl implements zzags {
    static final zzags zza = new zzvl();

    private zzvl() {
    }
}
