/*
 * Passes zzti's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zzth extends zzagl implements zzahx {
    private zzth() {
        super(zzti.zzb);
    }

    zzth(zzrv unused) {
        super(zzti.zzb);
    }
}
