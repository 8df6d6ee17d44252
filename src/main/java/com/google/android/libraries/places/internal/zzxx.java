/*
 * Holds the only instance of a type with no members of its own; zzxy's table holds it.
 */
package com.google.android.libraries.places.internal;

final class zzxx implements zzags {
    static final zzags zza = new zzxx();

    private zzxx() {
    }
}
