package com.google.android.libraries.places.internal;

/**
 * Message type holding three private ints. zzb answers request codes: code 4 makes a new zzzg,
 * code 5 a zzzf, and code 6 returns the registered zzb.
 */
public final class zzzg extends zzago implements zzahx {
    static final zzzg zzb = new zzzg();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zzago.zzI(zzzg.class, zzb);
    }

    private zzzg() {
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // With i = methodToInvoke - 1, code 1 yields (byte) 1 and code 3 the zzF result; codes 2
        // and 7 or more give null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return zzF(zzb, "", new Object[]{"", "", ""});
        }
        if (i == 3) {
            return new zzzg();
        }
        if (i == 4) {
            return new zzzf(null);
        }
        if (i != 5) {
            return null;
        }
        return zzb;
    }
}
