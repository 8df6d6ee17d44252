/*
 * Holds two ints and two floats around one static default instance, zzb, which goes to zzago.zzI
 * when the class loads. zzb(int, ...) answers numbered requests, and only code 3 reads the field
 * table.
 */
package com.google.android.libraries.places.internal;

public final class zzvg extends zzago implements zzahx {
    static final zzvg zzb = new zzvg();
    private int zzd;
    private int zze;
    private float zzf;
    private float zzg;

    static {
        zzago.zzI(zzvg.class, zzb);
    }

    private zzvg() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Codes map as follows: 1 gives byte 1, 3 gives zzF's result from the table with zzva.zza,
        // 4 a new zzvg, 5 a new zzvf and 6 the shared zzb. Code 2 and any other value give null.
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
                    return new zzvf(null);
                }
                return new zzvg();
            }
            Object[] objects = {"", "", zzva.zza, "", ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
