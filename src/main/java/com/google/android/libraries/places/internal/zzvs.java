/*
 * Holds two ints and two longs around one static default instance, zzb, which goes to zzago.zzI at
 * class load. zzb(int, ...) answers numbered requests.
 */
package com.google.android.libraries.places.internal;

public final class zzvs extends zzago implements zzahx {
    static final zzvs zzb = new zzvs();
    private int zzd;
    private int zze;
    private long zzf;
    private long zzg;

    static {
        zzago.zzI(zzvs.class, zzb);
    }

    private zzvs() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a table holding zzva.zza, 4 a new zzvs, 5
        // a new zzvr and 6 zzb. Code 2 and any other value give null.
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
                    return new zzvr(null);
                }
                return new zzvs();
            }
            Object[] objects = {"", "", zzva.zza, "", ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
