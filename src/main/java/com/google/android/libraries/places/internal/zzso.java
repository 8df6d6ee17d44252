/*
 * Passes zzsp's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zzso extends zzagl implements zzahx {
    private zzso() {
        super(zzsp.zzb);
    }

    zzso(zzrv unused) {
        super(zzsp.zzb);
    }
}
