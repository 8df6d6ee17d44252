/*
 * Provides one shared instance of a type that declares no members itself; zzxe's table holds it.
 */
package com.google.android.libraries.places.internal;

public final class zzxe extends zzago implements zzahx {
    static final zzxe zzb = new zzxe();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    /**
     * Holds a nested zzyc message; zzxm and zzya below are also message types, shown elsewhere
     * here.
     */
    private zzyc zzi;
    private zzxm zzj;
    private zzya zzk;
    private int zzl;
    private int zzm;

    static {
        // The static field on the line above is initialized first, because static initializers run
        // in text order, so zzI is handed a non-null default instance.
        zzago.zzI(zzxe.class, zzb);
    }

    private zzxe() {
    }

    // Dispatches the lite runtime's method requests by their one-based id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        // Trace: method 1 gives index 0 and returns byte 1; 3 gives the zzF table; 4 a new
        // instance; 5 a zzwz builder; 6 the default; any other id gives null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return zzb;
                    }
                    return new zzwz(null);
                }
                return new zzxe();
            }
            // Fifteen entries, with the zza singletons of zzxb, zzxd, zzxa, zzwy and zzxc at
            // positions 2, 4, 7, 12 and 14.
            Object[] objects = {"", "", zzxb.zza, "", zzxd.zza, "", "", zzxa.zza, "", "", "", "",
                    zzwy.zza, "", zzxc.zza};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
