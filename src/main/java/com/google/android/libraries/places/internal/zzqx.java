/*
 * Companion of zzqy: both constructors pass zzqy.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzqx extends zzagl implements zzahx {

    private zzqx() {
        super(zzqy.zzb);
    }

    zzqx(zzqs switchMap) {
        super(zzqy.zzb);
    }
}
