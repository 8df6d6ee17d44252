/*
 * Builder for zzaby, started from zzaby's shared default zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzabv extends zzagl implements zzahx {
    private zzabv() {
        super(zzaby.zzb);
    }

    zzabv(zzyp marker) {
        super(zzaby.zzb);
    }
}
