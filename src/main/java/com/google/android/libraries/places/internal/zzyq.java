/*
 * Holds the only instance of a type with no members of its own, reached through zza.
 */
package com.google.android.libraries.places.internal;

final class zzyq implements zzags {
    static final zzags zza = new zzyq();

    private zzyq() {
    }
}
