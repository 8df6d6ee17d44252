/*
 * Defines a message of three floats, a long and an int, zero when new, and code 5 returns a zztl.
 * The shared zzb is created at class load and handed to zzago.zzI.
 */
package com.google.android.libraries.places.internal;

public final class zztm extends zzago implements zzahx {
    static final zztm zzb = new zztm();
    private int zzd;
    private float zze;
    private float zzf;
    private float zzg;
    private long zzh;

    static {
        zzago.zzI(zztm.class, zzb);
    }

    private zztm() {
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
                // The array has five entries, matching the five declared fields in count, and a
                // new array is built on every call.
                Object[] objects = {"", "", "", "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zztm();
            case 4:
                return new zztl(null);
            case 5:
                return zzb;
        }
    }
}
