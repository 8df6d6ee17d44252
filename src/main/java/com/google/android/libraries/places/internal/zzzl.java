package com.google.android.libraries.places.internal;

/**
 * Subclass of zzagl built on zzzm.zzb and created by zzzm.zzb for code 5.
 */
public final class zzzl extends zzagl implements zzahx {
    private zzzl() {
        super(zzzm.zzb);
    }

    zzzl(zzyp switchMapHolder) {
        super(zzzm.zzb);
    }
}
