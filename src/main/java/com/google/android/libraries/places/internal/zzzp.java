package com.google.android.libraries.places.internal;

/**
 * Fills in zzzu through six chained setters, each of which calls zzu(), casts this.zza to zzzu,
 * then writes one field and raises its bit in zzd. Object setters take zzyw, zzzd or zzzi and
 * reject null, while int setters either store as given or store one less.
 */
public final class zzzp extends zzagl implements zzahx {
    private zzzp() {
        super(zzzu.zzb);
    }

    /**
     * Bit 128 goes up only after zzl is assigned, and a null count throws a NullPointerException
     * before anything changes.
     */
    public final zzzp zza(zzyw count) {
        zzu();
        zzzu instance = (zzzu) this.zza;
        if (count != null) {
            instance.zzl = count;
            instance.zzd |= 128;
            return this;
        }
        throw null;
    }

    /**
     * Null throws before any write; otherwise zzn takes value and bit 512 is set.
     */
    public final zzzp zzb(zzzd value) {
        zzu();
        zzzu instance = (zzzu) this.zza;
        if (value != null) {
            instance.zzn = value;
            instance.zzd |= 512;
            return this;
        }
        throw null;
    }

    /**
     * Null throws before any write; otherwise zzj takes value and bit 32 is set.
     */
    public final zzzp zzc(zzzi value) {
        zzu();
        zzzu instance = (zzzu) this.zza;
        if (value != null) {
            instance.zzj = value;
            instance.zzd |= 32;
            return this;
        }
        throw null;
    }

    public final zzzp zzd(int value) {
        zzu();
        zzzu instance = (zzzu) this.zza;
        instance.zzd |= 4;
        instance.zzg = value;
        return this;
    }

    /**
     * This method writes zzf, not zze, and stores one less than given: zze(3) leaves zzf at 2 and
     * sets bit 2.
     */
    public final zzzp zze(int value) {
        zzu();
        zzzu instance = (zzzu) this.zza;
        instance.zzf = value - 1;
        instance.zzd |= 2;
        return this;
    }

    /**
     * This method writes zze, storing one less than given: zzf(1) leaves zze at 0 and sets bit 1.
     */
    public final zzzp zzf(int value) {
        zzu();
        zzzu instance = (zzzu) this.zza;
        instance.zze = value - 1;
        instance.zzd |= 1;
        return this;
    }

    zzzp(zzyp switchMapHolder) {
        super(zzzu.zzb);
    }
}
