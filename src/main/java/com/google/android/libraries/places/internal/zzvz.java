/*
 * Holds an int that starts at 0 and an untyped Object, around one static default instance, zzb,
 * which goes to zzago.zzI at class load. zzb(int, ...) answers numbered requests.
 */
package com.google.android.libraries.places.internal;

public final class zzvz extends zzago implements zzahx {
    static final zzvz zzb = new zzvz();
    private int zzd = 0;
    private Object zze;

    static {
        zzago.zzI(zzvz.class, zzb);
    }

    private zzvz() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a table that names zzqw.class, 4 a new
        // zzvz, 5 a new zzvy and 6 zzb. Any other code gives null.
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
                    return new zzvy(null);
                }
                return new zzvz();
            }
            Object[] objects = {"", "", zzqw.class};
            return zzF(zzb, "", objects);
        }
        return (byte) 1;
    }
}
