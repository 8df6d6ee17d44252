/*
 * zzagl subclass that zzwi creates for code 5, bound to zzwi.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzwg extends zzagl implements zzahx {
    zzwg(zzwa switchMap) {
        super(zzwi.zzb);
    }

    private zzwg() {
        super(zzwi.zzb);
    }
}
