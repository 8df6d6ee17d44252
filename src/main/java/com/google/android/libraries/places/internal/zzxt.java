/*
 * Defines a message type with four int fields; its single default instance is registered with
 * zzago at class load. Requests to zzb by one-based id return that default, a fresh instance, a
 * zzxs builder, a zzF table, the byte 1 for id 1, or null for any other id.
 */
package com.google.android.libraries.places.internal;

public final class zzxt extends zzago implements zzahx {
    static final zzxt zzb = new zzxt();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        zzago.zzI(zzxt.class, zzb);
    }

    private zzxt() {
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
                    return new zzxs(null);
                }
                // Id 4 builds a new instance through the private constructor, which is otherwise
                // reachable only from this class.
                return new zzxt();
            }
            // Four entries, one per declared int field.
            Object[] objects = {"", "", "", ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
