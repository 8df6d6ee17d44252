/*
 * zzagl subclass that zzvq creates for code 5, bound to zzvq.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzvo extends zzagl implements zzahx {
    zzvo(zzub enumMapper) {
        super(zzvq.zzb);
    }

    private zzvo() {
        super(zzvq.zzb);
    }
}
