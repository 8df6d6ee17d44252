/*
 * Holds three ints and a cached byte flag, keeps one registered default instance in zzb, and
 * answers zzago's numbered requests. Unlike the simpler classes here, code 1 returns the stored
 * flag instead of a constant, and other codes can change that flag.
 */
package com.google.android.libraries.places.internal;

public final class zzrd extends zzago implements zzahx {

    static final zzrd zzb;
    private int zzd;
    private int zze;
    private int zzf;
    /**
     * zzg starts at 2 and keeps that value until a code outside 1, 3, 4, 5 and 6 reaches the final
     * branch.
     */
    private byte zzg = 2;

    static {
        zzrd defaultInstance = new zzrd();
        zzb = defaultInstance;
        zzago.zzI(zzrd.class, defaultInstance);
    }

    private zzrd() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        int i = method - 1;
        if (i == 0) {
            return Byte.valueOf(this.zzg);
        }
        if (i == 2) {
            return zzF(zzb, "", new Object[]{"", "", ""});
        } else if (i == 3) {
            return new zzrd();
        } else {
            if (i == 4) {
                return new zzrc(null);
            }
            if (i != 5) {
                // For example, code 2 with a non-null arg0 sets zzg to 1, and a later code 1
                // returns 1. With a null arg0, zzg becomes 0 instead.
                this.zzg = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return zzb;
        }
    }
}
