/*
 * Message type with a presence mask and one zzrd field, zze. It caches its flag in zzf, which
 * starts at 2. zzb returns that flag for id 1 and overwrites it in the default branch.
 */
package com.google.android.libraries.places.internal;

public final class zzabk extends zzago implements zzahx {
    static final zzabk zzb = new zzabk();
    private int zzd;
    private zzrd zze;
    private byte zzf = 2;

    static {
        zzago.zzI(zzabk.class, zzb);
    }

    private zzabk() {
    }

    // Handles the message operation selected by the method id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return zzf;
            case 2:
                Object[] objects = {"", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzabk();
            case 4:
                return new zzabj(null);
            case 5:
                return zzb;
            default:
                // A null input stores 0, any other input stores 1.
                zzf = input == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
