package com.google.android.libraries.places.internal;

/**
 * Message type with two list fields initialised from zzago.zzB(), two strings, an int bit field
 * and a boolean. Only zzf is package-visible, and zzzy appends to it. zza returns a zzzy cast from
 * zzb.zzw().
 */
public final class zzzz extends zzago implements zzahx {
    static final zzzz zzb = new zzzz();
    private int zzd;
    private int zze;
    private boolean zzi;
    zzagw zzf = zzago.zzB();
    private String zzg = "";
    private String zzh = "";
    private zzagw zzj = zzago.zzB();

    static {
        zzago.zzI(zzzz.class, zzb);
    }

    private zzzz() {
    }

    public static zzzy zza() {
        return (zzzy) zzb.zzw();
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 1 gives (byte) 1, code 3 the zzF result over a seven-entry array, code 4 a new
        // zzzz, code 5 a zzzy and code 6 zzb; others give null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return zzF(zzb, "", new Object[]{"", "", "", "", "", "", ""});
        }
        if (i == 3) {
            return new zzzz();
        }
        if (i == 4) {
            return new zzzy(null);
        }
        if (i != 5) {
            return null;
        }
        return zzb;
    }
}
