/*
 * Passes zzsx's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zzsu extends zzagl implements zzahx {
    private zzsu() {
        super(zzsx.zzb);
    }

    zzsu(zzrv unused) {
        super(zzsx.zzb);
    }
}
