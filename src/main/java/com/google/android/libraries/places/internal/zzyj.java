/*
 * Defines a message type with two ints and a long, whose default instance is registered with zzago
 * at class load. zzb serves runtime requests with that default, new instances, zzyh builders or a
 * zzF table that includes zzyi.zza.
 */
package com.google.android.libraries.places.internal;

public final class zzyj extends zzago implements zzahx {
    static final zzyj zzb = new zzyj();
    private int zzd;
    private int zze;
    /**
     * The only 64-bit field among the types shown here.
     */
    private long zzf;

    static {
        zzago.zzI(zzyj.class, zzb);
    }

    private zzyj() {
    }

    // Dispatches the lite runtime's method requests by their one-based id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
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
                    return new zzyh(null);
                }
                return new zzyj();
            }
            // Four entries, with the zzyi singleton at position 2.
            Object[] objects = {"", "", zzyi.zza, ""};
            return zzF(zzb, "", objects);
        }
        return (byte) 1;
    }
}
