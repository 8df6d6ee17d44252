/*
 * Companion of zzrz: both constructors pass zzrz.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzry extends zzagl implements zzahx {

    private zzry() {
        super(zzrz.zzb);
    }

    zzry(zzrv switchMap) {
        super(zzrz.zzb);
    }
}
