/*
 * Holds an int, a zzcb reference, a boolean and a second int, around one static default instance,
 * zzb, which goes to zzago.zzI at class load. zzb(int, ...) answers numbered requests.
 */
package com.google.android.libraries.places.internal;

public final class zzw extends zzago implements zzahx {
    static final zzw zzb = new zzw();
    private int zzd;
    private zzcb zze;
    private boolean zzf;
    private int zzg;

    static {
        zzago.zzI(zzw.class, zzb);
    }

    private zzw() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a four-entry table, 4 a new zzw, 5 a new
        // zzv and 6 zzb. Code 2 and any other value give null.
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
                    return new zzv(null);
                }
                return new zzw();
            }
            Object[] objects = {"", "", "", ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
