/*
 * Defines a message of three ints and two longs, zero when new, and zztk.class is listed in zztb's
 * table. The shared zzb is created at class load, and code 5 returns a zztj.
 */
package com.google.android.libraries.places.internal;

public final class zztk extends zzago implements zzahx {
    static final zztk zzb = new zztk();
    private int zzd;
    private int zze;
    private int zzf;
    private long zzg;
    private long zzh;

    static {
        zzago.zzI(zztk.class, zzb);
    }

    private zztk() {
    }

    // Generated-message operations: initialization state, message info, new instance, new builder, default instance.
    @Override
    protected final Object zzb(int method, Object first, Object second) {
        // Code 1 maps to case 0 and returns byte 1. The null path covers code 2 and every code
        // outside 1 to 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zztk();
            case 4:
                return new zztj(null);
            case 5:
                return zzb;
        }
    }
}
