/*
 * Companion of zzrd: both constructors pass zzrd.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzrc extends zzagl implements zzahx {

    private zzrc() {
        super(zzrd.zzb);
    }

    zzrc(zzrb switchMap) {
        super(zzrd.zzb);
    }
}
