/*
 * Holds two ints, a boolean and a long around one static default instance, zzb, which goes to
 * zzago.zzI at class load. zzb(int, ...) answers numbered requests.
 */
package com.google.android.libraries.places.internal;

public final class zzws extends zzago implements zzahx {
    static final zzws zzb = new zzws();
    private int zzd;
    private int zze;
    private boolean zzf;
    private long zzg;

    static {
        zzago.zzI(zzws.class, zzb);
    }

    private zzws() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a table holding zzwr.zza, 4 a new zzws, 5
        // a new zzwq and 6 zzb. Code 2 and any other value give null.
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
                    return new zzwq(null);
                }
                return new zzws();
            }
            Object[] objects = {"", "", zzwr.zza, "", ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
