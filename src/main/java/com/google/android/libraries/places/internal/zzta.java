/*
 * Passes zztb's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zzta extends zzagl implements zzahx {
    private zzta() {
        super(zztb.zzb);
    }

    zzta(zzrv unused) {
        super(zztb.zzb);
    }
}
