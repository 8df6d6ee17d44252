/*
 * Builder for zzabu, started from zzabu's shared default zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzabt extends zzagl implements zzahx {
    private zzabt() {
        super(zzabu.zzb);
    }

    zzabt(zzyp marker) {
        super(zzabu.zzb);
    }
}
