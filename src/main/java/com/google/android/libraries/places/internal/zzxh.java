/*
 * Builder bound to zzxk's default instance; the zzwa argument is ignored, only marking the call.
 */
package com.google.android.libraries.places.internal;

public final class zzxh extends zzagl implements zzahx {
    private zzxh() {
        super(zzxk.zzb);
    }

    zzxh(zzwa unused) {
        super(zzxk.zzb);
    }
}
