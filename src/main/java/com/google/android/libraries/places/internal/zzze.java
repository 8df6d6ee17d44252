/*
 * Empty zzags implementation held as one instance in zza; the private constructor allows no other.
 */
package com.google.android.libraries.places.internal;

final class zzze implements zzags {
    static final zzags zza = new zzze();

    private zzze() {
    }
}
