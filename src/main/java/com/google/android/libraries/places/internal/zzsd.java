/*
 * Holds the single zzags instance as zza, which zzse hands to zzF.
 */
package com.google.android.libraries.places.internal;

final class zzsd implements zzags {

    static final zzags zza = new zzsd();

    private zzsd() {
    }
}
