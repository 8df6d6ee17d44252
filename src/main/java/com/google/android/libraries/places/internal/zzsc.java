/*
 * Holds the single zzags instance as zza, which zzse hands to zzF.
 */
package com.google.android.libraries.places.internal;

final class zzsc implements zzags {

    static final zzags zza = new zzsc();

    private zzsc() {
    }
}
