/*
 * Defines a message of two ints and two longs, all zero in a new instance. zzb is its one shared
 * instance; it is handed to zzago.zzI at class load and returned for code 6.
 */
package com.google.android.libraries.places.internal;

public final class zzst extends zzago implements zzahx {
    static final zzst zzb = new zzst();
    private int zzd;
    private int zze;
    private long zzf;
    private long zzg;

    static {
        zzago.zzI(zzst.class, zzb);
    }

    private zzst() {
    }

    // Generated-message operations: initialization state, message info, new instance, new builder, default instance.
    @Override
    protected final Object zzb(int method, Object first, Object second) {
        // Code 4 reaches case 3 and yields a fresh zzst, distinct from zzb, while code 1 always
        // yields byte 1.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzst();
            case 4:
                return new zzss(null);
            case 5:
                return zzb;
        }
    }
}
