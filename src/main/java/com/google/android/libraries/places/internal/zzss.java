/*
 * Passes zzst's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zzss extends zzagl implements zzahx {
    private zzss() {
        super(zzst.zzb);
    }

    zzss(zzrv unused) {
        super(zzst.zzb);
    }
}
