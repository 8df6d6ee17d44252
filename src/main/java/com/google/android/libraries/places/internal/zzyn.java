/*
 * Builder bound to zzyo's default instance; zzyo creates it by passing null for zzwa.
 */
package com.google.android.libraries.places.internal;

public final class zzyn extends zzagl implements zzahx {
    private zzyn() {
        super(zzyo.zzb);
    }

    zzyn(zzwa unused) {
        super(zzyo.zzb);
    }
}
