/*
 * Keeps one shared default instance in zzb, registered through zzago.zzI at class load, and
 * answers zzago's numbered requests in zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzqu extends zzago implements zzahx {

    static final zzqu zzb;

    static {
        zzqu defaultInstance = new zzqu();
        zzb = defaultInstance;
        zzago.zzI(zzqu.class, defaultInstance);
    }

    private zzqu() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one. Code 1 gives byte 1, 3 gives zzF's result, 4 a new
        // instance, 5 a new zzqt and 6 the default instance; 2 and any other code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzF(zzb, "", null);
            case 3:
                return new zzqu();
            case 4:
                return new zzqt(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
