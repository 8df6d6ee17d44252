/*
 * Defines a message type with four ints and one boolean; its shared default instance is registered
 * with zzago at class load. The zzb method answers one-based runtime requests with that default, a
 * fresh instance, a zzyb builder, a zzF table or null.
 */
package com.google.android.libraries.places.internal;

public final class zzyc extends zzago implements zzahx {
    static final zzyc zzb = new zzyc();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private boolean zzh;

    static {
        // Must follow zzb's initializer in text order, or zzI would receive null.
        zzago.zzI(zzyc.class, zzb);
    }

    private zzyc() {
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
                    return new zzyb(null);
                }
                return new zzyc();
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
