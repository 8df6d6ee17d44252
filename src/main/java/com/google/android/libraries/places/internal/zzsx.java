/*
 * Defines a message of five int fields, all zero when new. Code 5 returns a zzsu and code 6
 * returns the shared zzb. zzsx.class itself is listed in zzte's table.
 */
package com.google.android.libraries.places.internal;

public final class zzsx extends zzago implements zzahx {
    static final zzsx zzb = new zzsx();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;

    static {
        zzago.zzI(zzsx.class, zzb);
    }

    private zzsx() {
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
                // The array has seven entries, with zzsw.zza at index 2 and zzsv.zza at index 4,
                // and zzF receives them along with zzb.
                Object[] objects = {"", "", zzsw.zza, "", zzsv.zza, "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzsx();
            case 4:
                return new zzsu(null);
            case 5:
                return zzb;
        }
    }
}
