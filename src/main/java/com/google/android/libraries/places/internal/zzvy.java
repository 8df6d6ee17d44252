/*
 * zzagl subclass that zzvz creates for code 5, bound to zzvz.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzvy extends zzagl implements zzahx {
    zzvy(zzvx switchMap) {
        super(zzvz.zzb);
    }

    private zzvy() {
        super(zzvz.zzb);
    }
}
