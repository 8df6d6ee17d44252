/*
 * Passes zzsr's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zzsq extends zzagl implements zzahx {
    private zzsq() {
        super(zzsr.zzb);
    }

    zzsq(zzrv unused) {
        super(zzsr.zzb);
    }
}
