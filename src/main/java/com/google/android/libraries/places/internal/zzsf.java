/*
 * Companion of zzsg: both constructors pass zzsg.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzsf extends zzagl implements zzahx {

    private zzsf() {
        super(zzsg.zzb);
    }

    zzsf(zzrv switchMap) {
        super(zzsg.zzb);
    }
}
