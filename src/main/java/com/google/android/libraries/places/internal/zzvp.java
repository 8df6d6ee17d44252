/*
 * Stateless zzags singleton; zzvq puts zza into its table for zzF.
 */
package com.google.android.libraries.places.internal;

final class zzvp implements zzags {
    static final zzags zza = new zzvp();

    private zzvp() {
    }
}
