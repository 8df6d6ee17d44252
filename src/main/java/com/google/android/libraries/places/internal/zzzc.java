/*
 * Writes into zzzd: zza stores an int in zzd's zze field and marks bit 1 of its zzd.
 */
package com.google.android.libraries.places.internal;

public final class zzzc extends zzagl implements zzahx {
    private zzzc() {
        super(zzzd.zzb);
    }

    public final zzzc zza(int value) {
        zzu();
        zzzd instance = (zzzd) this.zza;
        // The bit is OR'd in on every call, whatever the value, so repeated calls keep it set
        // while zze holds the latest value.
        instance.zzd |= 1;
        instance.zze = value;
        return this;
    }

    zzzc(zzyp switchMapHolder) {
        super(zzzd.zzb);
    }
}
