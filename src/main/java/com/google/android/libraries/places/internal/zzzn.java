package com.google.android.libraries.places.internal;

/**
 * Empty zzags implementation held as one instance in zza behind a private constructor.
 */
final class zzzn implements zzags {
    static final zzags zza = new zzzn();

    private zzzn() {
    }
}
