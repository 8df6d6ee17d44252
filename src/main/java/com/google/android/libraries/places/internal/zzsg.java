/*
 * Holds an int, a zzod reference and two longs, keeps one registered default instance in zzb, and
 * answers zzago's numbered requests. Code 5 returns a new zzsf, and code 4 a fresh zzsg.
 */
package com.google.android.libraries.places.internal;

public final class zzsg extends zzago implements zzahx {

    static final zzsg zzb;
    private int zzd;
    private zzod zze;
    private long zzf;
    private long zzg;

    static {
        zzsg defaultInstance = new zzsg();
        zzb = defaultInstance;
        zzago.zzI(zzsg.class, defaultInstance);
    }

    private zzsg() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one. Code 1 yields byte 1, 3 zzF's result, 4 a new zzsg, 5 a
        // new zzsf and 6 zzb; all others yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzF(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzsg();
            case 4:
                return new zzsf(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
