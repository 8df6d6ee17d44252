/*
 * Holds two ints, a long and a String that starts empty, around one static default instance, zzb,
 * which goes to zzago.zzI at class load. zzb(int, ...) answers numbered requests.
 */
package com.google.android.libraries.places.internal;

public final class zzvw extends zzago implements zzahx {
    static final zzvw zzb = new zzvw();
    private int zzd;
    private int zzf;
    private long zzg;
    private String zze = "";

    static {
        zzago.zzI(zzvw.class, zzb);
    }

    private zzvw() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a table with zzvv.zza in the fourth slot,
        // 4 a new zzvw, 5 a new zzvu and 6 zzb. Any other code gives null.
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
                    return new zzvu(null);
                }
                return new zzvw();
            }
            Object[] objects = {"", "", "", zzvv.zza, ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
