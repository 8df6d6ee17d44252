/*
 * Singleton zzags implementation, exposed as zza and built only through its private constructor.
 */
package com.google.android.libraries.places.internal;

final class zzace implements zzags {
    static final zzags zza = new zzace();

    private zzace() {
    }
}
