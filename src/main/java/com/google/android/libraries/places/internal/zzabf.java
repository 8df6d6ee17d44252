/*
 * Builder for zzabg, started from zzabg's shared default zzd.
 */
package com.google.android.libraries.places.internal;

public final class zzabf extends zzagl implements zzahx {
    private zzabf() {
        super(zzabg.zzd);
    }

    zzabf(zzyp marker) {
        super(zzabg.zzd);
    }
}
