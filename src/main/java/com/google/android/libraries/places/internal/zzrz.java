/*
 * Holds two booleans and three ints, keeps one registered default instance in zzb, and answers
 * zzago's numbered requests. Code 5 returns a new zzry, and code 4 a fresh zzrz.
 */
package com.google.android.libraries.places.internal;

public final class zzrz extends zzago implements zzahx {

    static final zzrz zzb;
    private int zzd;
    private boolean zze;
    private boolean zzf;
    private int zzg;
    private int zzh;

    static {
        zzrz defaultInstance = new zzrz();
        zzb = defaultInstance;
        zzago.zzI(zzrz.class, defaultInstance);
    }

    private zzrz() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // zzF gets zzb, an empty string and five strings. The count of five matches the
                // five instance fields declared above.
                return zzF(zzb, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new zzrz();
            case 4:
                return new zzry(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
