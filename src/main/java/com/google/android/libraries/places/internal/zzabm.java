/*
 * Message type with no fields. Its dispatch passes null instead of an object array to zzF. It
 * returns 1 for the flag, a new instance, a zzabl builder or the default zzb, and null for other
 * ids.
 */
package com.google.android.libraries.places.internal;

public final class zzabm extends zzago implements zzahx {
    static final zzabm zzb = new zzabm();

    static {
        zzago.zzI(zzabm.class, zzb);
    }

    private zzabm() {
    }

    // Handles the message operation selected by the method id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzF(zzb, "", null);
            case 3:
                return new zzabm();
            case 4:
                return new zzabl(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
