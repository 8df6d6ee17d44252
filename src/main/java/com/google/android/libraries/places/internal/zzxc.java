/*
 * Provides one shared instance of a type that declares no members itself; zzxe's table holds it.
 */
package com.google.android.libraries.places.internal;

final class zzxc implements zzags {
    static final zzags zza = new zzxc();

    private zzxc() {
    }
}
