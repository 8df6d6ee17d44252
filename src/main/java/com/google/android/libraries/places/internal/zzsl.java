/*
 * Defines a message of nine fields: ints, longs, a zzrz reference, and two zzagt fields that each
 * take a fresh zzz() result per instance. Code 5 returns a zzsj and code 6 returns the shared zzb.
 * zzsk.zza sits third in its ten-entry table.
 */
package com.google.android.libraries.places.internal;

public final class zzsl extends zzago implements zzahx {
    static final zzsl zzb = new zzsl();
    private int zzd;
    private int zze;
    private long zzf;
    private zzrz zzg;
    private long zzh;
    private int zzi;
    private int zzl;
    private zzagt zzj = zzz();
    private zzagt zzk = zzz();

    static {
        // Runs after zzb's initializer in textual order, so zzI receives the built instance, never
        // null.
        zzago.zzI(zzsl.class, zzb);
    }

    private zzsl() {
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
                Object[] objects = {"", "", zzsk.zza, "", "", "", "", "", "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzsl();
            case 4:
                return new zzsj(null);
            case 5:
                return zzb;
        }
    }
}
