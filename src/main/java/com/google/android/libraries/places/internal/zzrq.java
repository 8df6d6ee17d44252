/*
 * Companion of zzrs: both constructors pass zzrs.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzrq extends zzagl implements zzahx {

    private zzrq() {
        super(zzrs.zzb);
    }

    zzrq(zzrg switchMap) {
        super(zzrs.zzb);
    }
}
