/*
 * Holds the only instance of a type with no members of its own; zzyj's table holds it.
 */
package com.google.android.libraries.places.internal;

final class zzyi implements zzags {
    static final zzags zza = new zzyi();

    private zzyi() {
    }
}
