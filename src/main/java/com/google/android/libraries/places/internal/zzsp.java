/*
 * Defines a message of six fields (int, long, zzrz, long, int and boolean), all at Java defaults
 * in a new instance. The shared zzb is built at class load, before the static block hands it to
 * zzago.zzI.
 */
package com.google.android.libraries.places.internal;

public final class zzsp extends zzago implements zzahx {
    static final zzsp zzb = new zzsp();
    private int zzd;
    private long zze;
    private zzrz zzf;
    private long zzg;
    private int zzh;
    private boolean zzi;

    static {
        zzago.zzI(zzsp.class, zzb);
    }

    private zzsp() {
    }

    // Generated-message operations: initialization state, message info, new instance, new builder, default instance.
    @Override
    protected final Object zzb(int method, Object first, Object second) {
        // Codes are one-based: code 5 lands on case 4 and returns a zzso tied to zzb. Code 2, or
        // any code outside 1 to 6, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzsp();
            case 4:
                return new zzso(null);
            case 5:
                return zzb;
        }
    }
}
