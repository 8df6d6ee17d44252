/*
 * zzagl subclass that zzwp creates for code 5, bound to zzwp.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzwo extends zzagl implements zzahx {
    zzwo(zzwa switchMap) {
        super(zzwp.zzb);
    }

    private zzwo() {
        super(zzwp.zzb);
    }
}
