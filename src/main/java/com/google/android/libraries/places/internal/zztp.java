/*
 * Passes zztr's shared instance zzb to zzagl; the zzrv argument is ignored.
 */
package com.google.android.libraries.places.internal;

public final class zztp extends zzagl implements zzahx {
    private zztp() {
        super(zztr.zzb);
    }

    zztp(zzrv unused) {
        super(zztr.zzb);
    }
}
