/*
 * Companion of zzqu: both constructors pass zzqu.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzqt extends zzagl implements zzahx {

    private zzqt() {
        super(zzqu.zzb);
    }

    zzqt(zzqs switchMap) {
        super(zzqu.zzb);
    }
}
