/*
 * Builder bound to zzya's default instance; the zzwa argument is ignored, only marking the call.
 */
package com.google.android.libraries.places.internal;

public final class zzxz extends zzagl implements zzahx {
    private zzxz() {
        super(zzya.zzb);
    }

    zzxz(zzwa unused) {
        super(zzya.zzb);
    }
}
