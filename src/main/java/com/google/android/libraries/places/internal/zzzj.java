package com.google.android.libraries.places.internal;

/**
 * Subclass of zzagl built on zzzk.zzb and created by zzzk.zzb for code 5.
 */
public final class zzzj extends zzagl implements zzahx {
    private zzzj() {
        super(zzzk.zzb);
    }

    zzzj(zzyp switchMapHolder) {
        super(zzzk.zzb);
    }
}
