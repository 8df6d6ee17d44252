/*
 * Defines a message of seven fields: three ints, a long and three floats, created only through the
 * private constructor inside this class. The static block runs after zzb is assigned, so zzago.zzI
 * always receives the built instance.
 */
package com.google.android.libraries.places.internal;

public final class zzsr extends zzago implements zzahx {
    static final zzsr zzb = new zzsr();
    private int zzd;
    private long zze;
    private int zzf;
    private float zzg;
    private int zzh;
    private float zzi;
    private float zzj;

    static {
        zzago.zzI(zzsr.class, zzb);
    }

    private zzsr() {
    }

    // Generated-message operations: initialization state, message info, new instance, new builder, default instance.
    @Override
    protected final Object zzb(int method, Object first, Object second) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The array has seven entries, the same count as the declared fields, and zzF
                // receives them together with zzb.
                Object[] objects = {"", "", "", "", "", "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzsr();
            case 4:
                return new zzsq(null);
            case 5:
                return zzb;
        }
    }
}
