/*
 * Companion of zzrx: both constructors pass zzrx.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzrw extends zzagl implements zzahx {

    private zzrw() {
        super(zzrx.zzb);
    }

    zzrw(zzrv switchMap) {
        super(zzrx.zzb);
    }
}
