/*
 * Stateless zzags singleton; zzws puts zza third in its zzF table.
 */
package com.google.android.libraries.places.internal;

final class zzwr implements zzags {
    static final zzags zza = new zzwr();

    private zzwr() {
    }
}
