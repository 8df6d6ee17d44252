/*
 * Message type with two package-visible ints, zzd used as a bit set and zze as a value, both
 * written by zzzc. zza returns a zzzc by casting zzb.zzw(), and the static block registers zzb
 * with zzago.
 */
package com.google.android.libraries.places.internal;

public final class zzzd extends zzago implements zzahx {
    static final zzzd zzb = new zzzd();
    int zzd;
    int zze;

    static {
        zzago.zzI(zzzd.class, zzb);
    }

    private zzzd() {
    }

    public static zzzc zza() {
        return (zzzc) zzb.zzw();
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 4 (i == 3) returns a fresh zzzd, code 5 a zzzc, and code 6 the shared zzb; any code
        // not listed gives null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return zzF(zzb, "", new Object[]{"", ""});
        }
        if (i == 3) {
            return new zzzd();
        }
        if (i == 4) {
            return new zzzc(null);
        }
        if (i != 5) {
            return null;
        }
        return zzb;
    }
}
