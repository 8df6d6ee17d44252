/*
 * Defines a message type with two int fields whose default instance is registered with zzago when
 * the class loads. Requests to zzb return that default, fresh instances, zzyd builders or a zzF
 * table that includes zzye.zza.
 */
package com.google.android.libraries.places.internal;

public final class zzyf extends zzago implements zzahx {
    static final zzyf zzb = new zzyf();
    private int zzd;
    private int zze;

    static {
        zzago.zzI(zzyf.class, zzb);
    }

    private zzyf() {
    }

    // Dispatches the lite runtime's method requests by their one-based id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        // Example: method 6 gives index 5 and returns the shared default, not a copy.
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
                    return new zzyd(null);
                }
                return new zzyf();
            }
            // The zzye singleton sits after the two string entries, at position 2.
            Object[] objects = {"", "", zzye.zza};
            return zzF(zzb, "", objects);
        }
        return (byte) 1;
    }
}
