/*
 * Passes zzto's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zztn extends zzagl implements zzahx {
    private zztn() {
        super(zzto.zzb);
    }

    zztn(zzrv unused) {
        super(zzto.zzb);
    }
}
