/*
 * Holds an int, a zzcb reference and a boolean, keeps one registered default instance in zzb, and
 * answers zzago's numbered requests. Code 5 returns a new zzq built with a null argument.
 */
package com.google.android.libraries.places.internal;

public final class zzr extends zzago implements zzahx {

    static final zzr zzb;
    private int zzd;
    private zzcb zze;
    private boolean zzf;

    static {
        zzr defaultInstance = new zzr();
        zzb = defaultInstance;
        zzago.zzI(zzr.class, defaultInstance);
    }

    private zzr() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one. Code 1 yields byte 1, 3 zzF's result, 4 a new zzr, 5 a
        // new zzq and 6 zzb; all others yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzF(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzr();
            case 4:
                return new zzq(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
