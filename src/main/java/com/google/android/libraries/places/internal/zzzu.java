package com.google.android.libraries.places.internal;

/**
 * Message type with many fields, written through zzzp on the package-visible ones. zzd gathers the
 * bits zzzp raises: 1 for zze, 2 for zzf, 4 for zzg, 32 for zzj, 128 for zzl and 512 for zzn. zza
 * returns a zzzp cast from zzb.zzw().
 */
public final class zzzu extends zzago implements zzahx {
    static final zzzu zzb = new zzzu();
    int zzd;
    int zze;
    int zzf;
    int zzg;
    private int zzh;
    private int zzi;
    zzzi zzj;
    private zzzb zzk;
    zzyw zzl;
    private zzadc zzm;
    zzzd zzn;
    private zzzg zzo;
    private zzade zzp;
    private zzadm zzq;
    private zzadi zzr;
    private int zzs;

    static {
        zzago.zzI(zzzu.class, zzb);
    }

    private zzzu() {
    }

    public static zzzp zza() {
        return (zzzp) zzb.zzw();
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 4 returns a new zzzu, code 5 a zzzp and code 6 zzb; code 2 and unknown codes return
        // null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // The zzF array places the zzags singletons zzzr, zzzt, zzzq, zzzo and zzzs at fixed
            // positions among the other entries.
            return zzF(zzb, "", new Object[]{"", "", zzzr.zza, "", zzzt.zza, "", "", zzzq.zza, "", zzzo.zza, "", "", "", "", "", "", "", "", "", "", zzzs.zza});
        }
        if (i == 3) {
            return new zzzu();
        }
        if (i == 4) {
            return new zzzp(null);
        }
        if (i != 5) {
            return null;
        }
        return zzb;
    }
}
