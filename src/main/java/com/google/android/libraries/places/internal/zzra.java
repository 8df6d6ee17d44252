/*
 * Holds an int and two booleans, keeps one registered default instance in zzb, and answers zzago's
 * numbered requests. Code 5 returns a new zzqz, and 4 returns a fresh zzra.
 */
package com.google.android.libraries.places.internal;

public final class zzra extends zzago implements zzahx {

    static final zzra zzb;
    private int zzd;
    private boolean zze;
    private boolean zzf;

    static {
        zzra defaultInstance = new zzra();
        zzb = defaultInstance;
        zzago.zzI(zzra.class, defaultInstance);
    }

    private zzra() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // zzF receives zzb, an empty string and three strings; the returned object goes
                // straight back to the caller.
                return zzF(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzra();
            case 4:
                return new zzqz(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
