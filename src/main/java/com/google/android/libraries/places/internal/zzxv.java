/*
 * Builder bound to zzxy's default instance; zzxy creates it by passing null for zzwa.
 */
package com.google.android.libraries.places.internal;

public final class zzxv extends zzagl implements zzahx {
    private zzxv() {
        super(zzxy.zzb);
    }

    zzxv(zzwa unused) {
        super(zzxy.zzb);
    }
}
