/*
 * Builder for zzacf. Its one setter, zza, calls zzu, passes its int to zzacf.access$6000, and
 * returns this.
 */
package com.google.android.libraries.places.internal;

public final class zzacd extends zzagl implements zzahx {
    private zzacd() {
        super(zzacf.zzb);
    }

    public final zzacd zza(int value) {
        zzu();
        zzacf.access$6000((zzacf) zza, value);
        return this;
    }

    zzacd(zzyp marker) {
        super(zzacf.zzb);
    }
}
