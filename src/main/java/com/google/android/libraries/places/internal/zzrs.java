/*
 * Holds two int fields, keeps one registered default instance in zzb, and answers zzago's numbered
 * requests. Code 5 returns a new zzrq, and code 3 calls zzF.
 */
package com.google.android.libraries.places.internal;

public final class zzrs extends zzago implements zzahx {

    static final zzrs zzb;
    private int zzd;
    private int zze;

    static {
        zzrs defaultInstance = new zzrs();
        zzb = defaultInstance;
        zzago.zzI(zzrs.class, defaultInstance);
    }

    private zzrs() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The last entry of the array is the zzags singleton zzrr.zza, placed after the
                // plain strings.
                return zzF(zzb, "", new Object[]{"", "", zzrr.zza});
            case 3:
                return new zzrs();
            case 4:
                return new zzrq(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
