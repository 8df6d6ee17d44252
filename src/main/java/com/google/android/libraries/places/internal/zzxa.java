package com.google.android.libraries.places.internal;

final class zzxa implements zzags {
    static final zzags zza = new zzxa();

    private zzxa() {
    }
}
