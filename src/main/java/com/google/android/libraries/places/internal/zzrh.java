/*
 * Companion of zzri: both constructors pass zzri.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzrh extends zzagl implements zzahx {

    private zzrh() {
        super(zzri.zzb);
    }

    zzrh(zzrg switchMap) {
        super(zzri.zzb);
    }
}
