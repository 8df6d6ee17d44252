/*
 * Defines a message of five int fields, zero when new, and zzto.class is listed in both zztb's and
 * zztr's tables. zzb is its single shared instance, returned for code 6.
 */
package com.google.android.libraries.places.internal;

public final class zzto extends zzago implements zzahx {
    static final zzto zzb = new zzto();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;

    static {
        zzago.zzI(zzto.class, zzb);
    }

    private zzto() {
    }

    // Generated-message operations: initialization state, message info, new instance, new builder, default instance.
    @Override
    protected final Object zzb(int method, Object first, Object second) {
        // Code 4 reaches case 3 and returns a fresh zzto, so repeated calls return distinct
        // objects.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzto();
            case 4:
                return new zztn(null);
            case 5:
                return zzb;
        }
    }
}
