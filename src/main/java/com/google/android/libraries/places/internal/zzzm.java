package com.google.android.libraries.places.internal;

/**
 * Message type mixing a boolean, two ints, a string and two list-like fields. zze starts from
 * zzz() and zzf from zzago.zzB() in field initialisers, which also run for the registered zzb.
 */
public final class zzzm extends zzago implements zzahx {
    static final zzzm zzb = new zzzm();
    private int zzd;
    private boolean zzh;
    private int zzi;
    private zzagt zze = zzz();
    private zzagw zzf = zzago.zzB();
    private String zzg = "";

    static {
        zzago.zzI(zzzm.class, zzb);
    }

    private zzzm() {
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 3 passes zzF a six-entry array; code 4 returns a new zzzm, code 5 a zzzl, code 6
        // zzb, and others null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return zzF(zzb, "", new Object[]{"", "", "", "", "", ""});
        }
        if (i == 3) {
            return new zzzm();
        }
        if (i == 4) {
            return new zzzl(null);
        }
        if (i != 5) {
            return null;
        }
        return zzb;
    }
}
