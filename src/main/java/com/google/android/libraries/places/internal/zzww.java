/*
 * Holds five ints around one static default instance, zzb, which goes to zzago.zzI at class load.
 * zzb(int, ...) answers numbered requests.
 */
package com.google.android.libraries.places.internal;

public final class zzww extends zzago implements zzahx {
    static final zzww zzb = new zzww();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;

    static {
        zzago.zzI(zzww.class, zzb);
    }

    private zzww() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a table holding zzwu.zza, zzwv.zza and
        // zzwx.zza in that order, 4 a new zzww, 5 a new zzwt and 6 zzb. Any other code gives null.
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
                    return new zzwt(null);
                }
                return new zzww();
            }
            Object[] objects = {"", "", zzwu.zza, "", zzwv.zza, "", zzwx.zza, ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
