/*
 * zzagl subclass whose two constructors both pass zzvi's static instance zzvi.zzb upward.
 */
package com.google.android.libraries.places.internal;

public final class zzvh extends zzagl implements zzahx {
    zzvh(zzub enumMapper) {
        super(zzvi.zzb);
    }

    private zzvh() {
        super(zzvi.zzb);
    }
}
