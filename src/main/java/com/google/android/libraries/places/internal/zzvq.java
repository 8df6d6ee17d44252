/*
 * Holds three ints and a String that starts empty, around one static default instance, zzb, which
 * goes to zzago.zzI at class load. zzb(int, ...) answers numbered requests.
 */
package com.google.android.libraries.places.internal;

public final class zzvq extends zzago implements zzahx {
    static final zzvq zzb = new zzvq();
    private int zzd;
    private int zze;
    private int zzf;
    private String zzg = "";

    static {
        zzago.zzI(zzvq.class, zzb);
    }

    private zzvq() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a table holding zzvp.zza, 4 a new zzvq, 5
        // a new zzvo and 6 zzb. Any other code gives null.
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
                    return new zzvo(null);
                }
                return new zzvq();
            }
            Object[] objects = {"", "", zzvp.zza, "", ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
