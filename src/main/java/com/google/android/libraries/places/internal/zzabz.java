/*
 * Builder for zzaca, started from zzaca's shared default zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzabz extends zzagl implements zzahx {
    private zzabz() {
        super(zzaca.zzb);
    }

    zzabz(zzyp marker) {
        super(zzaca.zzb);
    }
}
