/*
 * Defines a message of three ints and four longs, zero when new, and zzti.class is listed in
 * zztb's table. Code 5 returns a zzth, and code 6 returns the shared zzb, the same object on every
 * call.
 */
package com.google.android.libraries.places.internal;

public final class zzti extends zzago implements zzahx {
    static final zzti zzb = new zzti();
    private int zzd;
    private int zze;
    private long zzf;
    private int zzg;
    private long zzh;
    private long zzi;
    private long zzj;

    static {
        // Runs after zzb's initializer, so zzI always gets the built instance, never null.
        zzago.zzI(zzti.class, zzb);
    }

    private zzti() {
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
                Object[] objects = {"", "", "", "", "", "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzti();
            case 4:
                return new zzth(null);
            case 5:
                return zzb;
        }
    }
}
