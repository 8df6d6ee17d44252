/*
 * Holds six ints around one static default instance, zzb, which goes to zzago.zzI at class load.
 * zzwi keeps a reference of this type.
 */
package com.google.android.libraries.places.internal;

public final class zzwp extends zzago implements zzahx {
    static final zzwp zzb = new zzwp();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;

    static {
        zzago.zzI(zzwp.class, zzb);
    }

    private zzwp() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a six-entry table with no zzags entries,
        // 4 a new zzwp, 5 a new zzwo and 6 zzb. Code 2 and any other value give null.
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
                    return new zzwo(null);
                }
                return new zzwp();
            }
            Object[] objects = {"", "", "", "", "", ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
