package com.google.android.libraries.places.internal;

/**
 * Builder bound to zzyj's default instance; zzyj creates it by passing null for zzwa.
 */
public final class zzyh extends zzagl implements zzahx {
    private zzyh() {
        super(zzyj.zzb);
    }

    zzyh(zzwa unused) {
        super(zzyj.zzb);
    }
}
