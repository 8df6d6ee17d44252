/*
 * Defines a message type with two int fields whose default instance zzb is registered with zzago
 * at class load. The zzb method returns that instance, new instances, zzxf builders or a zzF table
 * built from a two-entry array.
 */
package com.google.android.libraries.places.internal;

public final class zzxg extends zzago implements zzahx {
    static final zzxg zzb = new zzxg();
    private int zzd;
    private int zze;

    static {
        zzago.zzI(zzxg.class, zzb);
    }

    private zzxg() {
    }

    // Dispatches the lite runtime's method requests by their one-based id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        // Example: method 2 gives index 1, which passes every inner test and falls through to
        // null, as does any id outside 1 to 6.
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
                    return new zzxf(null);
                }
                return new zzxg();
            }
            Object[] objects = {"", ""};
            return zzF(zzb, "", objects);
        }
        return (byte) 1;
    }
}
