/*
 * Subclass of zzagl built on zzzb.zzd; zzzb.zzb creates one through the package-private
 * constructor.
 */
package com.google.android.libraries.places.internal;

public final class zzza extends zzagl implements zzahx {
    private zzza() {
        super(zzzb.zzd);
    }

    zzza(zzyp switchMapHolder) {
        super(zzzb.zzd);
    }
}
