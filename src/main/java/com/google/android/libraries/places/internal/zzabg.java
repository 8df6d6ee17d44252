/*
 * Message type holding one zzagt list, zze, which starts as the value zzz returns. Its dispatch
 * builds the field table with zzyr.zza, returns 1 for the flag, and creates instances or zzabf
 * builders.
 */
package com.google.android.libraries.places.internal;

public final class zzabg extends zzago implements zzahx {
    private static final zzagu zzb = new zzabe();
    /**
     * The shared default used in registration, dispatch and zzabf is zzd, not zzb.
     */
    static final zzabg zzd = new zzabg();
    private zzagt zze = zzz();

    static {
        zzago.zzI(zzabg.class, zzd);
    }

    private zzabg() {
    }

    // Handles the message operation selected by the method id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", zzyr.zza};
                return zzF(zzd, "", objects);
            case 3:
                return new zzabg();
            case 4:
                return new zzabf(null);
            case 5:
                return zzd;
            default:
                return null;
        }
    }
}
