/*
 * Defines a message of a long, three ints and two floats, zero in a new instance, and zztg.class
 * is listed in zzte's table. The shared zzb is assigned before the static block passes it to
 * zzago.zzI.
 */
package com.google.android.libraries.places.internal;

public final class zztg extends zzago implements zzahx {
    static final zztg zzb = new zztg();
    private int zzd;
    private long zze;
    private int zzf;
    private int zzg;
    private float zzh;
    private float zzi;

    static {
        zzago.zzI(zztg.class, zzb);
    }

    private zztg() {
    }

    // Generated-message operations: initialization state, message info, new instance, new builder, default instance.
    @Override
    protected final Object zzb(int method, Object first, Object second) {
        // Code 3 reaches case 2 and builds the six-entry table from scratch on every call.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zztg();
            case 4:
                return new zztf(null);
            case 5:
                return zzb;
        }
    }
}
