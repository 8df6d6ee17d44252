/*
 * zzagl subclass that zzvg creates for code 5; both constructors pass zzvg.zzb upward.
 */
package com.google.android.libraries.places.internal;

public final class zzvf extends zzagl implements zzahx {
    zzvf(zzub enumMapper) {
        super(zzvg.zzb);
    }

    private zzvf() {
        super(zzvg.zzb);
    }
}
