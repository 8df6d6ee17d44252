/*
 * Builder bound to zzyu's default instance; the zzyp argument is ignored, and zzyu passes null.
 */
package com.google.android.libraries.places.internal;

public final class zzys extends zzagl implements zzahx {
    private zzys() {
        super(zzyu.zzb);
    }

    zzys(zzyp unused) {
        super(zzyu.zzb);
    }
}
