/*
 * Passes zzsz's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zzsy extends zzagl implements zzahx {
    private zzsy() {
        super(zzsz.zzb);
    }

    zzsy(zzrv unused) {
        super(zzsz.zzb);
    }
}
