/*
 * Builder for zzyw that can set zzyw's int value.
 */
package com.google.android.libraries.places.internal;

public final class zzyv extends zzagl implements zzahx {
    private zzyv() {
        super(zzyw.zzb);
    }

    /**
     * Calls zzu before writing through access$6000, then returns this so calls can be chained.
     */
    public final zzyv zza(int value) {
        zzu();
        zzyw.access$6000((zzyw) zza, value);
        return this;
    }

    zzyv(zzyp unused) {
        super(zzyw.zzb);
    }
}
