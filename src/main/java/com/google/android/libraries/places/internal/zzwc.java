/*
 * Holds two ints around one static default instance, zzb, which goes to zzago.zzI at class load.
 * zzwi keeps a zzwc field.
 */
package com.google.android.libraries.places.internal;

public final class zzwc extends zzago implements zzahx {
    static final zzwc zzb = new zzwc();
    private int zzd;
    private int zze;

    static {
        zzago.zzI(zzwc.class, zzb);
    }

    private zzwc() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a two-entry table, 4 a new zzwc, 5 a new
        // zzwb and 6 zzb. Any other code gives null.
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
                    return new zzwb(null);
                }
                return new zzwc();
            }
            Object[] objects = {"", ""};
            return zzF(zzb, "", objects);
        }
        return (byte) 1;
    }
}
