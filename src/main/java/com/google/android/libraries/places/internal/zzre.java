/*
 * Companion of zzrf: both constructors pass zzrf.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzre extends zzagl implements zzahx {

    private zzre() {
        super(zzrf.zzb);
    }

    zzre(zzrb switchMap) {
        super(zzrf.zzb);
    }
}
