/*
 * Holds the single zzags instance as zza, which zzse hands to zzF.
 */
package com.google.android.libraries.places.internal;

final class zzsa implements zzags {

    static final zzags zza = new zzsa();

    private zzsa() {
    }
}
