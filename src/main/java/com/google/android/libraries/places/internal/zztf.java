/*
 * Passes zztg's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zztf extends zzagl implements zzahx {
    private zztf() {
        super(zztg.zzb);
    }

    zztf(zzrv unused) {
        super(zztg.zzb);
    }
}
