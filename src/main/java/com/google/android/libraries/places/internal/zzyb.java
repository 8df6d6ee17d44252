/*
 * Builder bound to zzyc's default instance; the zzwa argument is ignored, only marking the call.
 */
package com.google.android.libraries.places.internal;

public final class zzyb extends zzagl implements zzahx {
    private zzyb() {
        super(zzyc.zzb);
    }

    zzyb(zzwa unused) {
        super(zzyc.zzb);
    }
}
