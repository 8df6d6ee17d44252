/*
 * Builder bound to zzxu's default instance; the zzwa argument is ignored, only marking the call.
 */
package com.google.android.libraries.places.internal;

public final class zzxr extends zzagl implements zzahx {
    private zzxr() {
        super(zzxu.zzb);
    }

    zzxr(zzwa unused) {
        super(zzxu.zzb);
    }
}
