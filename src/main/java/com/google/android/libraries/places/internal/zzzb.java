/*
 * Message type with one static instance, zzd, which the static block registers with zzago and zzb
 * hands back on request. zzb maps each request code to a result, and zza is the matching zzagl
 * subclass.
 */
package com.google.android.libraries.places.internal;

public final class zzzb extends zzago implements zzahx {
    private static final zzagu zzb = new zzyy();
    static final zzzb zzd = new zzzb();
    private int zze;
    private int zzg;
    private zzagt zzf = zzz();

    static {
        zzago.zzI(zzzb.class, zzd);
    }

    private zzzb() {
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted down by one: code 1 gives (byte) 1, code 3 the zzF result, code 4 a
        // new zzzb, code 5 a new zzza, code 6 zzd, and code 2 or 7 gives null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return zzF(zzd, "", new Object[]{"", "", zzyz.zza, ""});
        }
        if (i == 3) {
            return new zzzb();
        }
        if (i == 4) {
            return new zzza(null);
        }
        if (i != 5) {
            return null;
        }
        return zzd;
    }
}
