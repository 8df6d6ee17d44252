/*
 * Defines a message type with four int fields and one default instance zzb, registered with zzago
 * when the class loads. The runtime calls zzb with a one-based id to get that default, a fresh
 * instance, a zzxl builder or a zzF table.
 */
package com.google.android.libraries.places.internal;

public final class zzxm extends zzago implements zzahx {
    static final zzxm zzb = new zzxm();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        // Registration must see zzb already built, which the text order of the static initializers
        // guarantees.
        zzago.zzI(zzxm.class, zzb);
    }

    private zzxm() {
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
                    return new zzxl(null);
                }
                return new zzxm();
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
