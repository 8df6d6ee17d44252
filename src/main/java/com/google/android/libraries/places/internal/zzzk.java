package com.google.android.libraries.places.internal;

/**
 * Message type with a private int and two private strings, which start as non-null strings rather
 * than null. zzb answers request codes, and the static block registers zzb with zzago.
 */
public final class zzzk extends zzago implements zzahx {
    static final zzzk zzb = new zzzk();
    private int zzd;
    private String zze = "";
    private String zzf = "";

    static {
        zzago.zzI(zzzk.class, zzb);
    }

    private zzzk() {
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 1 gives (byte) 1, code 3 the zzF result, code 4 a new zzzk, code 5 a zzzj and code
        // 6 zzb; others give null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return zzF(zzb, "", new Object[]{"", "", ""});
        }
        if (i == 3) {
            return new zzzk();
        }
        if (i == 4) {
            return new zzzj(null);
        }
        if (i != 5) {
            return null;
        }
        return zzb;
    }
}
