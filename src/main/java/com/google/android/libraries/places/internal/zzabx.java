/*
 * Singleton zzags implementation, listed in the field tables of zzaby and zzaca.
 */
package com.google.android.libraries.places.internal;

final class zzabx implements zzags {
    static final zzags zza = new zzabx();

    private zzabx() {
    }
}
