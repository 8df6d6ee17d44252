/*
 * Passes zzsl's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zzsj extends zzagl implements zzahx {
    private zzsj() {
        super(zzsl.zzb);
    }

    zzsj(zzrv unused) {
        super(zzsl.zzb);
    }
}
