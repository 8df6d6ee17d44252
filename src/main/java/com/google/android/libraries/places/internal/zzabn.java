/*
 * Builder for zzabp. Its three setters call zzu, then write zzg, zzh or zzf of the message in zza.
 * zzc passes its value to access$6400, which stores value minus one.
 */
package com.google.android.libraries.places.internal;

public final class zzabn extends zzagl implements zzahx {
    private zzabn() {
        super(zzabp.zzb);
    }

    public final zzabn zza(int value) {
        zzu();
        zzabp.access$6100((zzabp) zza, value);
        return this;
    }

    public final zzabn zzb(zzach value) {
        zzu();
        zzabp.access$5700((zzabp) zza, value);
        return this;
    }

    public final zzabn zzc(int value) {
        zzu();
        zzabp.access$6400((zzabp) zza, value);
        return this;
    }

    zzabn(zzyp marker) {
        super(zzabp.zzb);
    }
}
