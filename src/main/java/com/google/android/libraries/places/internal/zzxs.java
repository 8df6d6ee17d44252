/*
 * Builder bound to zzxt's default instance; zzxt creates it by passing null for zzwa.
 */
package com.google.android.libraries.places.internal;

public final class zzxs extends zzagl implements zzahx {
    private zzxs() {
        super(zzxt.zzb);
    }

    zzxs(zzwa unused) {
        super(zzxt.zzb);
    }
}
