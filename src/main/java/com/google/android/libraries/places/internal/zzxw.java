/*
 * Holds the only instance of a type with no members of its own; zzxy's table holds it.
 */
package com.google.android.libraries.places.internal;

final class zzxw implements zzags {
    static final zzags zza = new zzxw();

    private zzxw() {
    }
}
