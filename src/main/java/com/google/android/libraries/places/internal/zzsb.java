/*
 * Companion of zzse: both constructors pass zzse.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzsb extends zzagl implements zzahx {

    private zzsb() {
        super(zzse.zzb);
    }

    zzsb(zzrv switchMap) {
        super(zzse.zzb);
    }
}
