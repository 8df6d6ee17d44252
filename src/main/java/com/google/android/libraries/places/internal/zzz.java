/*
 * Subclass of zzagl whose two constructors both pass zzaa.zzb to the superclass.
 */
package com.google.android.libraries.places.internal;

public final class zzz extends zzagl implements zzahx {
    private zzz() {
        super(zzaa.zzb);
    }

    zzz(zza schemaHelper) {
        super(zzaa.zzb);
    }
}
