/*
 * Holds the single zzags instance as zza, which zzrs hands to zzF.
 */
package com.google.android.libraries.places.internal;

final class zzrr
        implements zzags {

    static final zzags zza = new zzrr();

    private zzrr() {
    }
}
