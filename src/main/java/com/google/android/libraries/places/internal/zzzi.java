package com.google.android.libraries.places.internal;

/**
 * Message type with three package-visible ints: zzd collects the bits zzzh sets, and zze and zzf
 * hold the values. zza gets a zzzh by casting zzb.zzw(), and the static block registers zzb with
 * zzago.
 */
public final class zzzi extends zzago implements zzahx {
    static final zzzi zzb = new zzzi();
    int zzd;
    int zze;
    int zzf;

    static {
        zzago.zzI(zzzi.class, zzb);
    }

    private zzzi() {
    }

    public static zzzh zza() {
        return (zzzh) zzb.zzw();
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 4 returns a new zzzi, code 5 a zzzh and code 6 the shared zzb; code 2 and unknown
        // codes return null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return zzF(zzb, "", new Object[]{"", "", ""});
        }
        if (i == 3) {
            return new zzzi();
        }
        if (i == 4) {
            return new zzzh(null);
        }
        if (i != 5) {
            return null;
        }
        return zzb;
    }
}
