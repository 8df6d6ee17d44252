/*
 * zzagl subclass that zzwc creates for code 5, bound to zzwc.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzwb extends zzagl implements zzahx {
    zzwb(zzwa switchMap) {
        super(zzwc.zzb);
    }

    private zzwb() {
        super(zzwc.zzb);
    }
}
