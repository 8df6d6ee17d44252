/*
 * Provides one shared instance of a type that declares no members itself; zzxe's table holds it.
 */
package com.google.android.libraries.places.internal;

final class zzxd implements zzags {
    static final zzags zza = new zzxd();

    private zzxd() {
    }
}
