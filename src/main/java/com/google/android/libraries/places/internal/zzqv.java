/*
 * Companion of zzqw: both constructors pass zzqw.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzqv extends zzagl implements zzahx {

    private zzqv() {
        super(zzqw.zzb);
    }

    zzqv(zzqs switchMap) {
        super(zzqw.zzb);
    }
}
