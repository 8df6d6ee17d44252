/*
 * Builder bound to zzxg's default instance; the zzwa argument is ignored, and zzxg passes null.
 */
package com.google.android.libraries.places.internal;

public final class zzxf extends zzagl implements zzahx {
    private zzxf() {
        super(zzxg.zzb);
    }

    zzxf(zzwa unused) {
        super(zzxg.zzb);
    }
}
