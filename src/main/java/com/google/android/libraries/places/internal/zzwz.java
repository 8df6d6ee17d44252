/*
 * zzagl subclass whose two constructors both pass zzxe.zzb upward.
 */
package com.google.android.libraries.places.internal;

public final class zzwz extends zzagl implements zzahx {
    zzwz(zzwa switchMap) {
        super(zzxe.zzb);
    }

    private zzwz() {
        super(zzxe.zzb);
    }
}
