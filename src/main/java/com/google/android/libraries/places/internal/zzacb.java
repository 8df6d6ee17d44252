/*
 * Builder for zzacc, started from zzacc's shared default zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzacb extends zzagl implements zzahx {
    private zzacb() {
        super(zzacc.zzb);
    }

    zzacb(zzyp marker) {
        super(zzacc.zzb);
    }
}
