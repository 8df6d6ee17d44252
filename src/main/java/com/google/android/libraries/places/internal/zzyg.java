package com.google.android.libraries.places.internal;

/**
 * Builder bound to zzym's default instance; the zzwa argument is ignored, only marking the call.
 */
public final class zzyg extends zzagl implements zzahx {
    private zzyg() {
        super(zzym.zzb);
    }

    zzyg(zzwa unused) {
        super(zzym.zzb);
    }
}
