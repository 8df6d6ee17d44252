/*
 * Builder bound to zzxo's default instance; the zzwa argument is ignored, only marking the call.
 */
package com.google.android.libraries.places.internal;

public final class zzxn extends zzagl implements zzahx {
    private zzxn() {
        super(zzxo.zzb);
    }

    zzxn(zzwa unused) {
        super(zzxo.zzb);
    }
}
