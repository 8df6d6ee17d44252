/*
 * Builder bound to zzxq's default instance; the zzwa argument is ignored, only marking the call.
 */
package com.google.android.libraries.places.internal;

public final class zzxp extends zzagl implements zzahx {
    private zzxp() {
        super(zzxq.zzb);
    }

    zzxp(zzwa unused) {
        super(zzxq.zzb);
    }
}
