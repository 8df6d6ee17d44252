/*
 * zzagl subclass that zzvw creates for code 5, bound to zzvw.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzvu extends zzagl implements zzahx {
    zzvu(zzvt switchMap) {
        super(zzvw.zzb);
    }

    private zzvu() {
        super(zzvw.zzb);
    }
}
