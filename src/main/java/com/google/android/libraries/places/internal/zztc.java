/*
 * Passes zzte's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zztc extends zzagl implements zzahx {
    private zztc() {
        super(zzte.zzb);
    }

    zztc(zzrv unused) {
        super(zzte.zzb);
    }
}
