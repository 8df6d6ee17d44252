/*
 * Companion of zzu: both constructors pass zzu.zzb to zzagl and ignore their argument.
 */
package com.google.android.libraries.places.internal;

public final class zzs extends zzagl implements zzahx {

    private zzs() {
        super(zzu.zzb);
    }

    zzs(zza marker) {
        super(zzu.zzb);
    }
}
