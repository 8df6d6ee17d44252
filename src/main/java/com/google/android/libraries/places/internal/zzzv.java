package com.google.android.libraries.places.internal;

/**
 * Subclass of zzagl built on zzzx.zzb and created by zzzx.zzb for code 5.
 */
public final class zzzv extends zzagl implements zzahx {
    private zzzv() {
        super(zzzx.zzb);
    }

    zzzv(zzyp switchMapHolder) {
        super(zzzx.zzb);
    }
}
