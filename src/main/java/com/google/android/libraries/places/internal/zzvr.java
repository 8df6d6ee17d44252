/*
 * zzagl subclass that zzvs creates for code 5, bound to zzvs.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzvr extends zzagl implements zzahx {
    zzvr(zzub enumMapper) {
        super(zzvs.zzb);
    }

    private zzvr() {
        super(zzvs.zzb);
    }
}
