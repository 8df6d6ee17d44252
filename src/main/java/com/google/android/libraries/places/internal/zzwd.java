/*
 * zzagl subclass whose two constructors both pass zzwf.zzb upward.
 */
package com.google.android.libraries.places.internal;

public final class zzwd extends zzagl implements zzahx {
    zzwd(zzwa switchMap) {
        super(zzwf.zzb);
    }

    private zzwd() {
        super(zzwf.zzb);
    }
}
