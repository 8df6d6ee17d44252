/*
 * zzagl subclass that zzws creates for code 5, bound to zzws.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzwq extends zzagl implements zzahx {
    zzwq(zzwa switchMap) {
        super(zzws.zzb);
    }

    private zzwq() {
        super(zzws.zzb);
    }
}
