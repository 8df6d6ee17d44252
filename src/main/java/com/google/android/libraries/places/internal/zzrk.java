/*
 * Holds the single zzags instance as zza, created only through the private constructor.
 */
package com.google.android.libraries.places.internal;

final class zzrk
        implements zzags {

    static final zzags zza = new zzrk();

    private zzrk() {
    }
}
