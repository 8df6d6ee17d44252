/*
 * Defines a message of two ints and one zzagw list, with the list set from zzB() for each new
 * instance. Code 5 returns a zztp, and code 6 returns the shared zzb.
 */
package com.google.android.libraries.places.internal;

public final class zztr extends zzago implements zzahx {
    static final zztr zzb = new zztr();
    private int zzd;
    private int zze;
    private zzagw zzf = zzB();

    static {
        zzago.zzI(zztr.class, zzb);
    }

    private zztr() {
    }

    // Generated-message operations: initialization state, message info, new instance, new builder, default instance.
    @Override
    protected final Object zzb(int method, Object first, Object second) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The array has five entries, with zztq.zza third and zzto.class last.
                Object[] objects = {"", "", zztq.zza, "", zzto.class};
                return zzF(zzb, "", objects);
            case 3:
                return new zztr();
            case 4:
                return new zztp(null);
            case 5:
                return zzb;
        }
    }
}
