/*
 * Passes zztt's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zzts extends zzagl implements zzahx {
    private zzts() {
        super(zztt.zzb);
    }

    zzts(zzrv unused) {
        super(zztt.zzb);
    }
}
