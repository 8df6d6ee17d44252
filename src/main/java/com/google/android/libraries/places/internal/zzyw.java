/*
 * Defines a message type with a presence-bit word zzd and an int zze; its default instance is
 * registered with zzago at class load. zza() gets a zzyv builder from the default, and
 * zzyv.zza(int) writes through access$6000.
 */
package com.google.android.libraries.places.internal;

public final class zzyw extends zzago implements zzahx {
    static final zzyw zzb = new zzyw();
    int zzd;
    int zze;

    static {
        zzago.zzI(zzyw.class, zzb);
    }

    private zzyw() {
    }

    public static zzyv zza() {
        // The cast fails with ClassCastException if zzw returns anything other than a zzyv.
        return (zzyv) zzb.zzw();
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
                    return new zzyv(null);
                }
                return new zzyw();
            }
            Object[] objects = {"", ""};
            return zzF(zzb, "", objects);
        }
        return (byte) 1;
    }

    // Sets the value and marks it present.
    static void access$6000(zzyw message, int value) {
        // Example: with zzd at 0 and value 5, zzd becomes 1 and zze becomes 5; other bits of zzd
        // are kept.
        message.zzd |= 1;
        message.zze = value;
    }
}
