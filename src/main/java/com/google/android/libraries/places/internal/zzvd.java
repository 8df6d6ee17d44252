/*
 * zzagl subclass whose two constructors both pass zzve's static instance zzve.zzb to the
 * superclass.
 */
package com.google.android.libraries.places.internal;

public final class zzvd extends zzagl implements zzahx {
    zzvd(zzub enumMapper) {
        super(zzve.zzb);
    }

    private zzvd() {
        super(zzve.zzb);
    }
}
