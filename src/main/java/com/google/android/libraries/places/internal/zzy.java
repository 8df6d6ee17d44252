/*
 * Defines a message type holding an int and a nested zzcb value; its default instance is
 * registered with zzago at class load. zzb returns that default, fresh instances, zzx builders
 * made with a null argument, or a zzF table from two entries.
 */
package com.google.android.libraries.places.internal;

public final class zzy extends zzago implements zzahx {
    static final zzy zzb = new zzy();
    private int zzd;
    private zzcb zze;

    static {
        // This runs after zzb is assigned, since static initializers run top to bottom.
        zzago.zzI(zzy.class, zzb);
    }

    private zzy() {
    }

    // Dispatches the lite runtime's method requests by their one-based id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return zzb;
                    }
                    return new zzx(null);
                }
                return new zzy();
            }
            // Two entries, matching the two declared fields.
            Object[] objects = {"", ""};
            return zzF(zzb, "", objects);
        }
        return (byte) 1;
    }
}
