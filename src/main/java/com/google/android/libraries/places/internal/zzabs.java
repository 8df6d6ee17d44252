/*
 * Message type with one zzagt list, zze, which starts as the value zzz returns. Its dispatch
 * builds the field table with zzadq.zza, returns 1 for the flag, and creates instances or zzabr
 * builders.
 */
package com.google.android.libraries.places.internal;

public final class zzabs extends zzago implements zzahx {
    private static final zzagu zzb = new zzabq();
    /**
     * The shared default is zzd, since zzb holds the zzabq object.
     */
    static final zzabs zzd = new zzabs();
    private zzagt zze = zzz();

    static {
        zzago.zzI(zzabs.class, zzd);
    }

    private zzabs() {
    }

    // Handles the message operation selected by the method id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", zzadq.zza};
                return zzF(zzd, "", objects);
            case 3:
                return new zzabs();
            case 4:
                return new zzabr(null);
            case 5:
                return zzd;
            default:
                return null;
        }
    }
}
