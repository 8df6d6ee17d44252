/*
 * Stateless zzags singleton, reachable only through the static field zza.
 */
package com.google.android.libraries.places.internal;

final class zzwy implements zzags {
    static final zzags zza = new zzwy();

    private zzwy() {
    }
}
