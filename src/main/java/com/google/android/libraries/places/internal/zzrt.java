/*
 * Companion of zzru: both constructors pass zzru.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzrt extends zzagl implements zzahx {

    private zzrt() {
        super(zzru.zzb);
    }

    zzrt(zzrg switchMap) {
        super(zzru.zzb);
    }
}
