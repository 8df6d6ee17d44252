/*
 * Builder bound to zzyf's default instance; zzyf creates it by passing null for zzwa.
 */
package com.google.android.libraries.places.internal;

public final class zzyd extends zzagl implements zzahx {
    private zzyd() {
        super(zzyf.zzb);
    }

    zzyd(zzwa unused) {
        super(zzyf.zzb);
    }
}
