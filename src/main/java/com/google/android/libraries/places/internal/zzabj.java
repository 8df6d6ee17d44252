/*
 * Builder for zzabk, started from zzabk's shared default zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzabj extends zzagl implements zzahx {
    private zzabj() {
        super(zzabk.zzb);
    }

    zzabj(zzyp marker) {
        super(zzabk.zzb);
    }
}
