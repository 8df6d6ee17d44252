/*
 * Passes zzsn's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zzsm extends zzagl implements zzahx {
    private zzsm() {
        super(zzsn.zzb);
    }

    zzsm(zzrv unused) {
        super(zzsn.zzb);
    }
}
