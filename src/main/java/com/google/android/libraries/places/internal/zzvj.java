/*
 * zzagl subclass whose two constructors both pass zzvk's static instance zzvk.zzb upward.
 */
package com.google.android.libraries.places.internal;

public final class zzvj extends zzagl implements zzahx {
    zzvj(zzub enumMapper) {
        super(zzvk.zzb);
    }

    private zzvj() {
        super(zzvk.zzb);
    }
}
