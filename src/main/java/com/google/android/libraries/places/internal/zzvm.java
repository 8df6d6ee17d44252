/*
 * zzagl subclass that zzvn creates for code 5; both constructors pass zzvn.zzb upward.
 */
package com.google.android.libraries.places.internal;

public final class zzvm extends zzagl implements zzahx {
    zzvm(zzub enumMapper) {
        super(zzvn.zzb);
    }

    private zzvm() {
        super(zzvn.zzb);
    }
}
