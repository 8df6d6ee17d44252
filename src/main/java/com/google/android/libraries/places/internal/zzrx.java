/*
 * Holds an int and two longs, keeps one registered default instance in zzb, and answers zzago's
 * numbered requests. Code 5 returns a new zzrw, and code 4 a fresh zzrx.
 */
package com.google.android.libraries.places.internal;

public final class zzrx extends zzago implements zzahx {

    static final zzrx zzb;
    private int zzd;
    private long zze;
    private long zzf;

    static {
        zzrx defaultInstance = new zzrx();
        zzb = defaultInstance;
        zzago.zzI(zzrx.class, defaultInstance);
    }

    private zzrx() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 yields byte 1, 3 zzF's result, 4 a new zzrx, 5 a new zzrw and 6 zzb; code 2 and
        // any unlisted code yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzF(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzrx();
            case 4:
                return new zzrw(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
