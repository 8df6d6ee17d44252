/*
 * Subclass of zzagl built on zzzg.zzb and created by zzzg.zzb for code 5.
 */
package com.google.android.libraries.places.internal;

public final class zzzf extends zzagl implements zzahx {
    private zzzf() {
        super(zzzg.zzb);
    }

    zzzf(zzyp switchMapHolder) {
        super(zzzg.zzb);
    }
}
