/*
 * Defines a message of two longs and three ints, zero in any new instance. zzsz.class is listed
 * twice in zztb's table, and code 5 returns a zzsy.
 */
package com.google.android.libraries.places.internal;

public final class zzsz extends zzago implements zzahx {
    static final zzsz zzb = new zzsz();
    private int zzd;
    private long zze;
    private long zzf;
    private int zzg;
    private int zzh;

    static {
        zzago.zzI(zzsz.class, zzb);
    }

    private zzsz() {
    }

    // Generated-message operations: initialization state, message info, new instance, new builder, default instance.
    @Override
    protected final Object zzb(int method, Object first, Object second) {
        // Code 6 reaches case 5 and returns the shared zzb itself, while code 3 builds a new
        // five-entry table on each call.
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
                return new zzsz();
            case 4:
                return new zzsy(null);
            case 5:
                return zzb;
        }
    }
}
