/*
 * Holds the only instance of a type with no members of its own; zzyf's table holds it.
 */
package com.google.android.libraries.places.internal;

final class zzye implements zzags {
    static final zzags zza = new zzye();

    private zzye() {
    }
}
