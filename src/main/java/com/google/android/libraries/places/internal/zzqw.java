/*
 * Holds an Object field and an int field, keeps one registered default instance in zzb, and
 * answers zzago's numbered requests. It links itself to zzra, zzqu and zzqy through the array it
 * passes to zzF.
 */
package com.google.android.libraries.places.internal;

public final class zzqw extends zzago implements zzahx {

    static final zzqw zzb;
    private Object zze;
    /**
     * zzd starts at 0 explicitly, and zze starts as null.
     */
    private int zzd = 0;

    static {
        zzqw defaultInstance = new zzqw();
        zzb = defaultInstance;
        zzago.zzI(zzqw.class, defaultInstance);
    }

    private zzqw() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Besides plain strings, the array hands zzF the three classes zzra, zzqu and
                // zzqy, in that order.
                return zzF(zzb, "", new Object[]{"", "", zzra.class, zzqu.class, zzqy.class});
            case 3:
                return new zzqw();
            case 4:
                return new zzqv(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
