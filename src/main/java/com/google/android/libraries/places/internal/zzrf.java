/*
 * Holds an int and two zzrd references plus a cached byte flag, and keeps one registered default
 * instance in zzb. Code 1 reports the flag, and codes outside 1 and 3 to 6 rewrite it from whether
 * arg0 is null.
 */
package com.google.android.libraries.places.internal;

public final class zzrf extends zzago implements zzahx {

    static final zzrf zzb;
    private int zzd;
    private zzrd zze;
    private zzrd zzf;
    /**
     * zzg starts at 2, and code 1 returns that value until the setter branch below replaces it
     * with 0 or 1.
     */
    private byte zzg = 2;

    static {
        zzrf defaultInstance = new zzrf();
        zzb = defaultInstance;
        zzago.zzI(zzrf.class, defaultInstance);
    }

    private zzrf() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        int i = method - 1;
        if (i == 0) {
            return Byte.valueOf(this.zzg);
        }
        if (i == 2) {
            return zzF(zzb, "", new Object[]{"", "", ""});
        } else if (i == 3) {
            return new zzrf();
        } else {
            if (i == 4) {
                return new zzre(null);
            }
            if (i != 5) {
                // Code 2 with arg0 null stores 0, and with any other arg0 it stores 1. Either way
                // the method returns null.
                this.zzg = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return zzb;
        }
    }
}
