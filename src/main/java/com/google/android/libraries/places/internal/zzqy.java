/*
 * Holds an int, a boolean and a long, keeps one registered default instance in zzb, and answers
 * zzago's numbered requests through zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzqy extends zzago implements zzahx {

    static final zzqy zzb;
    private int zzd;
    private boolean zze;
    private long zzf;

    static {
        // zzb is assigned before zzago.zzI runs, so the registered instance and zzb are the same
        // object.
        zzqy defaultInstance = new zzqy();
        zzb = defaultInstance;
        zzago.zzI(zzqy.class, defaultInstance);
    }

    private zzqy() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 gives byte 1, 3 gives zzF's result, 4 a fresh instance, 5 a new zzqx and 6 zzb; 2
        // and other codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzF(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzqy();
            case 4:
                return new zzqx(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
