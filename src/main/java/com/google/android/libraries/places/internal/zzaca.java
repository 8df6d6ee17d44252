/*
 * Message type with mask zzd, int zzf, boolean zzh, a zzagw list zze and a string zzg that starts
 * empty rather than null. Its dispatch lists zzabx.zza in the field table, returns 1 for the flag,
 * and creates zzabz builders.
 */
package com.google.android.libraries.places.internal;

public final class zzaca extends zzago implements zzahx {
    static final zzaca zzb = new zzaca();
    private int zzd;
    private int zzf;
    private boolean zzh;
    private zzagw zze = zzago.zzB();
    private String zzg = "";

    static {
        zzago.zzI(zzaca.class, zzb);
    }

    private zzaca() {
    }

    // Handles the message operation selected by the method id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", zzabx.zza, "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzaca();
            case 4:
                return new zzabz(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
