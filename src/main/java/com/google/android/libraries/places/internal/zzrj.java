/*
 * Companion of zzrl: both constructors pass zzrl.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzrj extends zzagl implements zzahx {

    private zzrj() {
        super(zzrl.zzb);
    }

    zzrj(zzrg switchMap) {
        super(zzrl.zzb);
    }
}
