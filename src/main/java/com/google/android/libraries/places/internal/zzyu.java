/*
 * Defines a message type with two ints and a String, whose default instance is registered with
 * zzago at class load. zzb answers runtime requests with that default, fresh instances, zzys
 * builders or a zzF table ending in zzyt.zza.
 */
package com.google.android.libraries.places.internal;

public final class zzyu extends zzago implements zzahx {
    static final zzyu zzb = new zzyu();
    private int zzd;
    private int zzf;
    /**
     * Set by an instance initializer, so the default instance and every new copy start with their
     * own String value, never null.
     */
    private String zze = "";

    static {
        zzago.zzI(zzyu.class, zzb);
    }

    private zzyu() {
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
                    return new zzys(null);
                }
                return new zzyu();
            }
            // Four entries, with the zzyt singleton last, at position 3.
            Object[] objects = {"", "", "", zzyt.zza};
            return zzF(zzb, "", objects);
        }
        return (byte) 1;
    }
}
