/*
 * Holds an int and two booleans around one static default instance, zzb, which goes to zzago.zzI
 * at class load. zzb(int, ...) answers numbered requests.
 */
package com.google.android.libraries.places.internal;

public final class zzvn extends zzago implements zzahx {
    static final zzvn zzb = new zzvn();
    private int zzd;
    private boolean zze;
    private boolean zzf;

    static {
        zzago.zzI(zzvn.class, zzb);
    }

    private zzvn() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result over a three-entry table, 4 a new zzvn, 5 a
        // new zzvm and 6 zzb. Code 2 and any other value give null.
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
                    return new zzvm(null);
                }
                return new zzvn();
            }
            Object[] objects = {"", "", ""};
            return zzF(zzb, "", objects);
        }
        return (byte) 1;
    }
}
