/*
 * Companion of zzrp: both constructors pass zzrp.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzro extends zzagl implements zzahx {

    private zzro() {
        super(zzrp.zzb);
    }

    zzro(zzrg switchMap) {
        super(zzrp.zzb);
    }
}
