/*
 * Holds four int fields, keeps one registered default instance in zzb, and answers zzago's
 * numbered requests. Code 5 returns a new zzrm, code 4 a fresh zzrn and code 6 the default
 * instance.
 */
package com.google.android.libraries.places.internal;

public final class zzrn extends zzago implements zzahx {

    static final zzrn zzb;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        zzrn defaultInstance = new zzrn();
        zzb = defaultInstance;
        zzago.zzI(zzrn.class, defaultInstance);
    }

    private zzrn() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // zzF receives zzb, an empty string and four strings; the result is returned
                // unchanged to the caller.
                return zzF(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzrn();
            case 4:
                return new zzrm(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
