package com.google.android.libraries.places.internal;

/**
 * Message type with two private ints and two strings that start non-null. zzb answers request
 * codes, and the static block registers zzb with zzago.
 */
public final class zzzx extends zzago implements zzahx {
    static final zzzx zzb = new zzzx();
    private int zzd;
    private int zzg;
    private String zze = "";
    private String zzf = "";

    static {
        zzago.zzI(zzzx.class, zzb);
    }

    private zzzx() {
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 3 hands zzF an array ending with zzzw.zza; code 4 gives a new zzzx, code 5 a zzzv,
        // code 6 zzb, and others null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return zzF(zzb, "", new Object[]{"", "", "", "", zzzw.zza});
        }
        if (i == 3) {
            return new zzzx();
        }
        if (i == 4) {
            return new zzzv(null);
        }
        if (i != 5) {
            return null;
        }
        return zzb;
    }
}
