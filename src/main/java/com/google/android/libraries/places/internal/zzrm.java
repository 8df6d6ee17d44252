/*
 * Companion of zzrn: both constructors pass zzrn.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzrm extends zzagl implements zzahx {

    private zzrm() {
        super(zzrn.zzb);
    }

    zzrm(zzrg switchMap) {
        super(zzrn.zzb);
    }
}
