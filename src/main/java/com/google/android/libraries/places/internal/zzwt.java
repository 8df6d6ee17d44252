/*
 * zzagl subclass that zzww creates for code 5, bound to zzww.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzwt extends zzagl implements zzahx {
    zzwt(zzwa switchMap) {
        super(zzww.zzb);
    }

    private zzwt() {
        super(zzww.zzb);
    }
}
