/*
 * Holds two ints plus references to a zzwp and a zzwc, around one static default instance, zzb,
 * which goes to zzago.zzI at class load. zzb(int, ...) answers numbered requests.
 */
package com.google.android.libraries.places.internal;

public final class zzwi extends zzago implements zzahx {
    static final zzwi zzb = new zzwi();
    private int zzd;
    private int zze;
    private zzwp zzf;
    private zzwc zzg;

    static {
        zzago.zzI(zzwi.class, zzb);
    }

    private zzwi() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a table holding zzwh.zza, 4 a new zzwi, 5
        // a new zzwg and 6 zzb. Any other code gives null.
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
                    return new zzwg(null);
                }
                return new zzwi();
            }
            Object[] objects = {"", "", zzwh.zza, "", ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
