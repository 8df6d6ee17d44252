/*
 * Defines a message type with two ints and three booleans; its default instance is registered with
 * zzago when the class loads. The runtime calls zzb with ids 1 to 6 to get byte 1, a zzF table, a
 * new instance, a zzyn builder or the default; other ids give null.
 */
package com.google.android.libraries.places.internal;

public final class zzyo extends zzago implements zzahx {
    static final zzyo zzb = new zzyo();
    private int zzd;
    private int zze;
    private boolean zzf;
    private boolean zzg;
    private boolean zzh;

    static {
        zzago.zzI(zzyo.class, zzb);
    }

    private zzyo() {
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
                    return new zzyn(null);
                }
                return new zzyo();
            }
            // Five entries, one per declared field.
            Object[] objects = {"", "", "", "", ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
