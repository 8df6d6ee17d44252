/*
 * Holds four ints around one static default instance, zzb, which goes to zzago.zzI at class load.
 * zzb(int, ...) answers numbered requests.
 */
package com.google.android.libraries.places.internal;

public final class zzwn extends zzago implements zzahx {
    static final zzwn zzb = new zzwn();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        zzago.zzI(zzwn.class, zzb);
    }

    private zzwn() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a table holding zzwk.zza, zzwm.zza and
        // zzwl.zza in that order, 4 a new zzwn, 5 a new zzwj and 6 zzb. Any other code gives null.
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
                    return new zzwj(null);
                }
                return new zzwn();
            }
            Object[] objects = {"", "", zzwk.zza, "", zzwm.zza, "", zzwl.zza};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
