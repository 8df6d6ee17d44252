/*
 * Builder for zzabd, started from zzabd's shared default zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzabc extends zzagl implements zzahx {
    private zzabc() {
        super(zzabd.zzb);
    }

    zzabc(zzyp marker) {
        super(zzabd.zzb);
    }
}
