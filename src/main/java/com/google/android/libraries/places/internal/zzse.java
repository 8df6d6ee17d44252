/*
 * Holds six ints and five zzagv fields, keeps one registered default instance in zzb, and answers
 * zzago's numbered requests. It ties in three zzags singletons through the array passed to zzF,
 * and code 5 returns a new zzsb.
 */
package com.google.android.libraries.places.internal;

public final class zzse extends zzago implements zzahx {

    static final zzse zzb;
    private int zzd;
    private int zzj;
    private int zzk;
    private int zzl;
    private int zzm;
    private int zzn;
    /**
     * Each zzagv field starts from its own zzA() call, so they are set before the constructor body
     * runs, including for the default instance.
     */
    private zzagv zze = zzA();
    private zzagv zzf = zzA();
    private zzagv zzg = zzA();
    private zzagv zzh = zzA();
    private zzagv zzi = zzA();

    static {
        zzse defaultInstance = new zzse();
        zzb = defaultInstance;
        zzago.zzI(zzse.class, defaultInstance);
    }

    private zzse() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Among the strings, the array carries the zzags singletons zzsd.zza, zzsc.zza and
                // zzsa.zza, in that order. Each singleton sits right after a string entry.
                return zzF(zzb, "", new Object[]{"", "", "", "", "", "", "", "", zzsd.zza, "", zzsc.zza, "", zzsa.zza, ""});
            case 3:
                return new zzse();
            case 4:
                return new zzsb(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
