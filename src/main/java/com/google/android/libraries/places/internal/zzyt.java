/*
 * Holds the only instance of a type with no members of its own; zzyu's table holds it.
 */
package com.google.android.libraries.places.internal;

final class zzyt implements zzags {
    static final zzags zza = new zzyt();

    private zzyt() {
    }
}
