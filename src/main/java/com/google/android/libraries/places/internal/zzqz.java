/*
 * Companion of zzra: both constructors pass zzra.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzqz extends zzagl implements zzahx {

    private zzqz() {
        super(zzra.zzb);
    }

    zzqz(zzqs switchMap) {
        super(zzra.zzb);
    }
}
