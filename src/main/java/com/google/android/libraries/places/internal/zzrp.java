/*
 * Holds four int fields, keeps one registered default instance in zzb, and answers zzago's
 * numbered requests. Code 5 returns a new zzro, code 4 a fresh zzrp and code 6 the default
 * instance.
 */
package com.google.android.libraries.places.internal;

public final class zzrp extends zzago implements zzahx {

    static final zzrp zzb;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        zzrp defaultInstance = new zzrp();
        zzb = defaultInstance;
        zzago.zzI(zzrp.class, defaultInstance);
    }

    private zzrp() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one. Code 1 yields byte 1, 3 zzF's result, 4 a new zzrp, 5 a
        // new zzro and 6 zzb; any other code yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzF(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzrp();
            case 4:
                return new zzro(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
