/*
 * zzagl subclass whose two constructors both pass zzy.zzb upward.
 */
package com.google.android.libraries.places.internal;

public final class zzx extends zzagl implements zzahx {
    zzx(zza schemaHelper) {
        super(zzy.zzb);
    }

    private zzx() {
        super(zzy.zzb);
    }
}
