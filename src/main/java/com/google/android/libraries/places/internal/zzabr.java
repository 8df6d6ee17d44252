/*
 * Builder for zzabs, started from zzabs's shared default zzd.
 */
package com.google.android.libraries.places.internal;

public final class zzabr extends zzagl implements zzahx {
    private zzabr() {
        super(zzabs.zzd);
    }

    zzabr(zzyp marker) {
        super(zzabs.zzd);
    }
}
