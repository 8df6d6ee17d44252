/*
 * Passes zztm's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zztl extends zzagl implements zzahx {
    private zztl() {
        super(zztm.zzb);
    }

    zztl(zzrv unused) {
        super(zztm.zzb);
    }
}
