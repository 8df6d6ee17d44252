/*
 * Stateless zzags singleton, reachable only through the static field zza.
 */
package com.google.android.libraries.places.internal;

final class zzwe implements zzags {
    static final zzags zza = new zzwe();

    private zzwe() {
    }
}
