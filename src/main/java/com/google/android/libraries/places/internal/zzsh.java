/*
 * Companion of zzsi: both constructors pass zzsi.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzsh extends zzagl implements zzahx {

    private zzsh() {
        super(zzsi.zzb);
    }

    zzsh(zzrv switchMap) {
        super(zzsi.zzb);
    }
}
