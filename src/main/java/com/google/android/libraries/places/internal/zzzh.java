/*
 * Writes zzzi's two int fields, zza into zze with bit 1 of zzd and zzb into zzf with bit 2. Each
 * returns this, so calls chain, as in zzzi.zza().zza(3).zzb(10).
 */
package com.google.android.libraries.places.internal;

public final class zzzh extends zzagl implements zzahx {
    private zzzh() {
        super(zzzi.zzb);
    }

    public final zzzh zza(int flags) {
        zzu();
        zzzi instance = (zzzi) this.zza;
        instance.zzd |= 1;
        instance.zze = flags;
        return this;
    }

    public final zzzh zzb(int limit) {
        // Bit 2 is separate from bit 1, so the two setters can be called in either order without
        // clearing each other's mark.
        zzu();
        zzzi instance = (zzzi) this.zza;
        instance.zzd |= 2;
        instance.zzf = limit;
        return this;
    }

    zzzh(zzyp switchMapHolder) {
        super(zzzi.zzb);
    }
}
