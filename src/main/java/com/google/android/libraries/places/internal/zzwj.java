/*
 * zzagl subclass that zzwn creates for code 5, bound to zzwn.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzwj extends zzagl implements zzahx {
    zzwj(zzwa switchMap) {
        super(zzwn.zzb);
    }

    private zzwj() {
        super(zzwn.zzb);
    }
}
