/*
 * Message type with a presence mask zzd and one int, zze. Its dispatch returns 1 for the flag, a
 * field table with no helper objects, a new instance, a zzacb builder or the default zzb. Other
 * ids return null.
 */
package com.google.android.libraries.places.internal;

public final class zzacc extends zzago implements zzahx {
    static final zzacc zzb = new zzacc();
    private int zzd;
    private int zze;

    static {
        zzago.zzI(zzacc.class, zzb);
    }

    private zzacc() {
    }

    // Handles the message operation selected by the method id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzacc();
            case 4:
                return new zzacb(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
