/*
 * Passes zztk's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zztj extends zzagl implements zzahx {
    private zztj() {
        super(zztk.zzb);
    }

    zztj(zzrv unused) {
        super(zztk.zzb);
    }
}
