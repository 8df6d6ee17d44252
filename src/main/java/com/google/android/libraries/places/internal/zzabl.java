/*
 * Builder for zzabm, started from zzabm's shared default zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzabl extends zzagl implements zzahx {
    private zzabl() {
        super(zzabm.zzb);
    }

    zzabl(zzyp marker) {
        super(zzabm.zzb);
    }
}
