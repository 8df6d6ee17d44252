/*
 * Builder bound to zzxm's default instance; zzxm creates it by passing null for zzwa.
 */
package com.google.android.libraries.places.internal;

public final class zzxl extends zzagl implements zzahx {
    private zzxl() {
        super(zzxm.zzb);
    }

    zzxl(zzwa unused) {
        super(zzxm.zzb);
    }
}
